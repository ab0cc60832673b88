/*
 * Deferred notification to a ChatMainFragment.ChatListener. The listener and kind are fixed at
 * construction, and run calls the single parameterless static callback for that kind. No payload
 * is carried, so each callback receives only the listener.
 */
package im.crisp.client.internal.compose;

public final class StateRunnable implements Runnable {
    public final int kind;
    public final ChatMainFragment.ChatListener listener;

    public StateRunnable(ChatMainFragment.ChatListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Kinds 0 to 5 map to connected, disconnected, messages loaded, messages cleared, session
        // loaded and settings updated. Any other value, for example 6 or -1, triggers the state
        // refresh rather than failing.
        switch (this.kind) {
            case 0:
                ChatMainFragment.ChatListener.onConnected(this.listener);
                return;
            case 1:
                ChatMainFragment.ChatListener.onDisconnected(this.listener);
                return;
            case 2:
                ChatMainFragment.ChatListener.onMessagesLoaded(this.listener);
                return;
            case 3:
                ChatMainFragment.ChatListener.onMessagesCleared(this.listener);
                return;
            case 4:
                ChatMainFragment.ChatListener.onSessionLoaded(this.listener);
                return;
            case 5:
                ChatMainFragment.ChatListener.onSettingsUpdated(this.listener);
                return;
            default:
                ChatMainFragment.ChatListener.onStateRefreshed(this.listener);
                return;
        }
    }
}
