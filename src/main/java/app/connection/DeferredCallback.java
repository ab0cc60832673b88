/*
 * Runnable that later calls handleConnectionSuspended on the captured ConnectionHolder, passing
 * the code stored at construction.
 */
package app.connection;

public final class DeferredCallback implements Runnable {
    public final ConnectionHolder target;
    public final int code;

    public DeferredCallback(ConnectionHolder connectionHolder, int i) {
        this.target = connectionHolder;
        this.code = i;
    }

    @Override
    public final void run() {
        this.target.handleConnectionSuspended(this.code);
    }
}
