/*
 * Checked exception whose message holds the error type the service answered.
 */
package im.crisp.client.internal.errors;

/**
 * An error the chat service answered with; the message is its error type.
 */
public final class ApiError extends Exception {
    public ApiError(String type) {
        super(type);
    }
}
