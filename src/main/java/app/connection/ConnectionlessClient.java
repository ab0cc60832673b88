/*
 * Final, concrete subclass that adds nothing, so it behaves just as ConnectionlessApiClient.
 */
package app.connection;

public final class ConnectionlessClient extends ConnectionlessApiClient {
}
