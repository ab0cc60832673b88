/*
 * Runnable holding a single untyped target. When run, it casts the target to the listener type
 * implied by kind and invokes that listener's parameterless static callback. Because the target is
 * an Object, a mismatch between kind and target shows up as ClassCastException only when run
 * executes, not at construction.
 */
package im.crisp.client.internal.compose;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 expects a GameListener, 1 a WebViewListener, 2 a StatusListener, 3 an
        // InputListener and 4 a MessageListener refresh; every other value goes to Listener's
        // scroll request.
        switch (this.kind) {
            case 0:
                GameFragment.GameListener.onGameLoaded((GameFragment.GameListener) this.target);
                return;
            case 1:
                WebViewFragment.WebViewListener.onPageLoaded((WebViewFragment.WebViewListener) this.target);
                return;
            case 2:
                StatusFragment.StatusListener.onStatusChanged((StatusFragment.StatusListener) this.target);
                return;
            case 3:
                MessageInputFragment.InputListener.onInputReady((MessageInputFragment.InputListener) this.target);
                return;
            case 4:
                MessageInputFragment.MessageListener.onRefresh((MessageInputFragment.MessageListener) this.target);
                return;
            default:
                Listener.handleScrollRequest((Listener) this.target);
                return;
        }
    }
}
