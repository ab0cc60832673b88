/*
 * Single-method callback that receives only a boolean flag named connected.
 */
package app.connection;

public interface ConnectionListener {
    void onConnectionChanged(boolean connected);
}
