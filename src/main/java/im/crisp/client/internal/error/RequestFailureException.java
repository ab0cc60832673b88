/*
 * Checked exception wrapping the cause of a settings request that could not be made.
 */
package im.crisp.client.internal.error;

/**
 * Thrown when a settings request could not be made.
 */
public final class RequestFailureException extends Exception {
    public RequestFailureException(Throwable cause) {
        super(cause);
    }
}
