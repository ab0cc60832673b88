/*
 * Resets an object in place so it can be used again; ListResetter clears lists.
 */
package pool;

public interface Resetter {
    void reset(Object instance);
}
