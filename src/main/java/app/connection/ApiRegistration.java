/*
 * Holds a ClientApi, an integer client key and a ClientCallback in public final fields set once by
 * the constructor.
 */
package app.connection;

import telemetry.ClientCallback;

public final class ApiRegistration {
    public final ClientApi api;
    public final int clientKey;
    public final ClientCallback callback;

    public ApiRegistration(ClientApi api, int i, ClientCallback callback) {
        this.api = api;
        this.clientKey = i;
        this.callback = callback;
    }
}
