/*
 * Maps one object to another through a single untyped apply method.
 */
package util;

public interface Mapper {
    Object apply(Object input);
}
