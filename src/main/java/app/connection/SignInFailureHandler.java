/*
 * Reports a sign-in failure for one registered connection. postSignInFailure posts a task carrying
 * this object and the result onto the ClientHost's handler. onSignInFailed looks up the
 * ConnectionHolder stored under the scoped key, passes a message naming the holder's client class
 * and the result to that client, then hands the result to the holder's onConnectionFailed.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.OooO00o_2;

import java.util.Set;

import gms.client.broker.ActivityChecks;
import gms.client.broker.ResultCallback;

public final class SignInFailureHandler {
    public final OooO00o_2 apiClient;
    public final ResultCallback callbacks;
    public final ClientHost client;
    public final ScopedKey listener;
    public final Set pending;
    public boolean connected;

    public SignInFailureHandler(ClientHost client, OooO00o_2 apiClient, ScopedKey scopedKey) {
        this.client = client;
        this.callbacks = null;
        this.pending = null;
        this.connected = false;
        this.apiClient = apiClient;
        this.listener = scopedKey;
    }

    // Hands the failure over to the client host's handler thread.
    public final void postSignInFailure(ConnectionResult connectionResult) {
        this.client.handler.post(new com.google.common.util.concurrent.o0Oo0oo_2(this, 27, connectionResult, false));
    }

    public final void onSignInFailed(ConnectionResult connectionResult) {
        // When no holder is registered under the key, the method does nothing and the failure is
        // dropped.
        ConnectionHolder holder = (ConnectionHolder) this.client.connections.get(this.listener);
        if (holder != null) {
            ActivityChecks.checkHandlerThread(holder.host.handler);
            OooO00o_2 remoteClient = holder.apiClient;
            String name = remoteClient.getClass().getName();
            String result = String.valueOf(connectionResult);
            // The 25 is exactly the fixed text, 19 characters for "onSignInFailed for " plus 6 for
            // " with ", so the builder is sized up front.
            StringBuilder sb = new StringBuilder(name.length() + 25 + result.length());
            sb.append("onSignInFailed for ");
            sb.append(name);
            sb.append(" with ");
            sb.append(result);
            remoteClient.OooO0O0(sb.toString());
            holder.onConnectionFailed(connectionResult, null);
        }
    }
}
