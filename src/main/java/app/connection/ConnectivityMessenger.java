/*
 * Forwards each connectivity change to the ClientHost's Handler as message code 1 with the boxed
 * flag, so it is handled on that handler's thread.
 */
package app.connection;

import android.os.Handler;

public final class ConnectivityMessenger implements ConnectionListener {
    public final ClientHost client;

    public ConnectivityMessenger(ClientHost client) {
        this.client = client;
    }

    @Override
    public final void onConnectionChanged(boolean connected) {
        Handler handler = this.client.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(connected)));
    }
}
