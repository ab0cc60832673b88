package app.callback;

/**
 * Declares no methods, so implementing it imposes no obligations on a class.
 */
public interface ResponseListener {
    // no methods
}
