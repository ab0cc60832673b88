/*
 * Produces a new object on each create(); PoolFactory passes one to ResponseCodec.
 */
package pool;

public interface Factory {
    Object create();
}
