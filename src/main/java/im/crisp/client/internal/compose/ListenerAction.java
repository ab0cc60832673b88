/*
 * Runnable bound to a HostListener that, when run, calls one of eleven static HostListener
 * handlers chosen by the kind code given at construction.
 */
package im.crisp.client.internal.compose;

import im.crisp.client.internal.compose.HostFragment.HostListener;

public final class ListenerAction implements Runnable {
    public final int kind;
    public final HostListener target;

    public ListenerAction(HostListener hostListener, int i) {
        this.kind = i;
        this.target = hostListener;
    }

    @Override
    public final void run() {
        // Codes 0 through 9 each map to their own case. Every other value, negatives included,
        // runs runFeedbackRemovedAgain.
        switch (this.kind) {
            case 0:
                HostListener.runChatOpened(this.target);
                break;
            case 1:
                HostListener.runChatOpenedAgain(this.target);
                break;
            case 2:
                HostListener.runPermissionRequest(this.target);
                break;
            case 3:
                HostListener.runConfigChanged(this.target);
                break;
            case 4:
                HostListener.runToggleMedia(this.target);
                break;
            case 5:
                HostListener.runOpenChat(this.target);
                break;
            case 6:
                HostListener.runOpenHome(this.target);
                break;
            case 7:
                HostListener.runChannelsRemoved(this.target);
                break;
            case 8:
                HostListener.runFeedbackRemoved(this.target);
                break;
            case 9:
                HostListener.runToggleFeedback(this.target);
                break;
            default:
                HostListener.runFeedbackRemovedAgain(this.target);
                break;
        }
    }
}
