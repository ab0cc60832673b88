/*
 * Checked exception with a text message, for a website that offers no socket.
 */
package im.crisp.client.internal.error;

/**
 * Thrown when the website has no socket to connect to.
 */
public final class SocketDisabledException extends Exception {
    public SocketDisabledException(String message) {
        super(message);
    }
}
