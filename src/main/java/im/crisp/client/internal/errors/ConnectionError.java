/*
 * Checked exception carrying the action that repeats the failed connection; retry() runs it on the
 * calling thread, as often as it is called.
 */
package im.crisp.client.internal.errors;

import androidx.annotation.NonNull;

/**
 * The connection could not be made; retry() tries again.
 */
public final class ConnectionError extends Exception {
    @NonNull
    private final Runnable retry;

    public ConnectionError(@NonNull Runnable retry) {
        super("Connection failed");
        this.retry = retry;
    }

    public void retry() {
        retry.run();
    }
}
