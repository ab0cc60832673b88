/*
 * Deferred ComposeFragment.ComposeListener callback with no payload. The constructor fixes the
 * listener and a kind, and run invokes the static callback for that kind. Most kinds come in
 * opposing pairs: connected and disconnected, input enabled and disabled, smileys shown and
 * hidden, feedback shown and hidden. The rest cover attachment started, finished and failed, plus
 * message sent.
 */
package im.crisp.client.internal.compose;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final ComposeFragment.ComposeListener listener;

    public TaskRunnable(ComposeFragment.ComposeListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Mapping: 0 connected, 1 disconnected, 2 input enabled, 3 input disabled, 4 to 6
        // attachment started, finished and failed, 7 message sent, 8 and 9 smileys shown and
        // hidden, 10 feedback shown. Every other value, say 11 or 42, runs the feedback-hidden
        // callback rather than failing, so an out-of-range kind is not detected.
        switch (this.kind) {
            case 0:
                ComposeFragment.ComposeListener.onConnected(this.listener);
                return;
            case 1:
                ComposeFragment.ComposeListener.onDisconnected(this.listener);
                return;
            case 2:
                ComposeFragment.ComposeListener.onInputEnabled(this.listener);
                return;
            case 3:
                ComposeFragment.ComposeListener.onInputDisabled(this.listener);
                return;
            case 4:
                ComposeFragment.ComposeListener.onAttachmentStarted(this.listener);
                return;
            case 5:
                ComposeFragment.ComposeListener.onAttachmentFinished(this.listener);
                return;
            case 6:
                ComposeFragment.ComposeListener.onAttachmentFailed(this.listener);
                return;
            case 7:
                ComposeFragment.ComposeListener.onMessageSent(this.listener);
                return;
            case 8:
                ComposeFragment.ComposeListener.onSmileysShown(this.listener);
                return;
            case 9:
                ComposeFragment.ComposeListener.onSmileysHidden(this.listener);
                return;
            case 10:
                ComposeFragment.ComposeListener.onFeedbackShown(this.listener);
                return;
            default:
                ComposeFragment.ComposeListener.onFeedbackHidden(this.listener);
                return;
        }
    }
}
