/*
 * An empty interface; implementing it adds no methods to a type.
 */
package markup.parser;

public interface Tag {}
