/*
 * A GoogleApiClient whose connection, listener, query and dump methods all throw
 * UnsupportedOperationException, so an API built on it has to work without ever connecting or
 * registering callbacks. None of the overrides keeps state; each one only throws. The two
 * connection-failed listener methods are final, so a subclass cannot bring them back, while the
 * other overrides may still be replaced.
 */
package app.connection;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

public abstract class ConnectionlessApiClient extends GoogleApiClient {
    @Override
    public final void registerConnectionFailedListener(@NonNull GoogleApiClient.OnConnectionFailedListener listener) {
        // Builds its exception inline but with the same text as unsupported(), so callers see an
        // identical message whichever method they hit.
        throw new UnsupportedOperationException("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
    }

    @Override
    public final void unregisterConnectionFailedListener(@NonNull GoogleApiClient.OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
    }

    // The rest of the client API is unsupported too.
    @Override
    public ConnectionResult blockingConnect() {
        // Writing throw on the returned exception ends the method abruptly, so no placeholder
        // ConnectionResult is needed.
        throw unsupported();
    }

    @Override
    public ConnectionResult blockingConnect(long timeout, @NonNull TimeUnit unit) {
        throw unsupported();
    }

    @Override
    public ConnectionResult getConnectionResult(@NonNull Api<?> api) {
        throw unsupported();
    }

    @Override
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        throw unsupported();
    }

    @Override
    public void connect() {
        throw unsupported();
    }

    @Override
    public void disconnect() {
        throw unsupported();
    }

    @Override
    public void dump(@NonNull String prefix, FileDescriptor fd, @NonNull PrintWriter writer, String[] args) {
        throw unsupported();
    }

    @Override
    public void reconnect() {
        throw unsupported();
    }

    @Override
    public void registerConnectionCallbacks(@NonNull GoogleApiClient.ConnectionCallbacks callbacks) {
        throw unsupported();
    }

    @Override
    public void stopAutoManage(@NonNull FragmentActivity activity) {
        throw unsupported();
    }

    @Override
    public void unregisterConnectionCallbacks(@NonNull GoogleApiClient.ConnectionCallbacks callbacks) {
        throw unsupported();
    }

    @Override
    public boolean hasConnectedApi(@NonNull Api<?> api) {
        // Query methods throw too rather than return false, so a caller never receives an answer
        // that looks like a plain disconnected state.
        throw unsupported();
    }

    @Override
    public boolean isConnected() {
        throw unsupported();
    }

    @Override
    public boolean isConnecting() {
        throw unsupported();
    }

    @Override
    public boolean isConnectionCallbacksRegistered(@NonNull GoogleApiClient.ConnectionCallbacks callbacks) {
        throw unsupported();
    }

    @Override
    public boolean isConnectionFailedListenerRegistered(@NonNull GoogleApiClient.OnConnectionFailedListener listener) {
        throw unsupported();
    }

    /**
     * Returns the exception instead of throwing it, so each caller's throw statement also
     * satisfies its return type; every call builds a new instance with its own stack trace.
     */
    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
    }
}
