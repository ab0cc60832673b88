/*
 * release() throws IllegalStateException once the volatile released flag is set, otherwise does
 * nothing.
 */
package pool;

public final class ReleaseGuard extends Releasable {
    public volatile boolean released;

    @Override
    public final void release() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
