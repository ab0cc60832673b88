/*
 * Builds a ResponseCodec over a synchronized pool of the given capacity, creating items with the
 * supplied factory and sharing one static instance.
 */
package pool;

import androidx.core.util.Pools;

import com.google.firebase.heartbeatinfo.OooO_2;

public abstract class PoolFactory {
    public static final OooO_2 pool = new OooO_2(12);

    public static ResponseCodec createPool(int capacity, Factory listFactory) {
        return new ResponseCodec(new Pools.SynchronizedPool<>(capacity), listFactory, pool);
    }
}
