/*
 * Checked exception carrying a text message, raised for a settings response with no body.
 */
package im.crisp.client.internal.error;

/**
 * Thrown when the settings answer has no body.
 */
public final class EmptyResponseException extends Exception {
    public EmptyResponseException(String message) {
        super(message);
    }
}
