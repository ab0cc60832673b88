/*
 * Base type whose release() each subclass defines; ReleaseGuard uses it for its release check.
 */
package pool;

public abstract class Releasable {
    public abstract void release();
}
