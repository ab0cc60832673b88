package im.crisp.client.internal.bus;

import androidx.annotation.NonNull;

import im.crisp.client.internal.errors.ConnectionError;

/**
 * Registers the controller as connection listener once the connection is ready.
 */
class BusRegistration implements ConnectionManager.Callback {
    /**
     * The controller to register when the connection becomes ready.
     */
    final ChatController controller;

    public BusRegistration(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void onReady(@NonNull ConnectionManager manager) {
        // Once added, the controller receives connection events, errors and close.
        manager.addListener(controller);
    }

    /**
     * The error carries a callback that calls registerBus() again, which waits for a connection
     * once more.
     */
    @Override
    public void onFailure(@NonNull Throwable e) {
        // Report the failure along with a way to retry the registration
        controller.onError(new ConnectionError(() -> controller.registerBus()));
    }
}
