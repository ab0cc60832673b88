/*
 * Runnable that, when run, passes its stored listener to one of two static scroll callbacks on
 * ChatMainFragment.ScrollListener, picked by kind.
 */
package im.crisp.client.internal.compose;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final ChatMainFragment.ScrollListener listener;

    public CallbackRunnable(ChatMainFragment.ScrollListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Kind 0 reports reaching the bottom; any other kind, for example 1 or -1, reports
        // scrolling up.
        switch (this.kind) {
            case 0:
                ChatMainFragment.ScrollListener.onScrolledToBottom(this.listener);
                return;
            default:
                ChatMainFragment.ScrollListener.onScrolledUp(this.listener);
                return;
        }
    }
}
