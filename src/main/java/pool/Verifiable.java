/*
 * Exposes an object's Releasable, such as a ReleaseGuard, for its release check.
 */
package pool;

public interface Verifiable {
    Releasable getVerifier();
}
