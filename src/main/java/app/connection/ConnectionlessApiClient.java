package app.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Client without a connection; listener registration is final and always throws, so subclasses
 * cannot re-enable it.
 */
public abstract class ConnectionlessApiClient extends GoogleApiClient {
    @Override
    public final void registerConnectionFailedListener(@NonNull GoogleApiClient.OnConnectionFailedListener listener) {
        // Callers must not register failure listeners on a connectionless client.
        throw new UnsupportedOperationException("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
    }

    @Override
    public final void unregisterConnectionFailedListener(@NonNull GoogleApiClient.OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
    }
}
