/*
 * Checked exception keeping both a message and the underlying cause of an unusable website id.
 */
package im.crisp.client.internal.error;

/**
 * Thrown when the website id can't be used in a URL.
 */
public final class WebsiteIdException extends Exception {
    public WebsiteIdException(String message, Throwable cause) {
        super(message, cause);
    }
}
