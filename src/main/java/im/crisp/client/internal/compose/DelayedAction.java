/*
 * Runnable that carries a HostFragment and a kind code and, when run, calls the one static handler
 * for that code. This lets a single class stand for ten deferred show, hide and dismiss steps.
 */
package im.crisp.client.internal.compose;

import im.crisp.client.internal.compose.HostFragment.HostListener;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final HostFragment target;

    public DelayedAction(HostFragment hostFragment, int i) {
        this.kind = i;
        this.target = hostFragment;
    }

    @Override
    public final void run() {
        // Kind 0 is the only case routed through HostListener rather than HostFragment. Any code
        // above 8, or below 0, lands in runShowChannelsPlaceholder.
        switch (this.kind) {
            case 0:
                HostListener.runDismissGallery(this.target);
                break;
            case 1:
                HostFragment.runHideMediaDelayed(this.target);
                break;
            case 2:
                HostFragment.runShowFeedbackPlaceholder(this.target);
                break;
            case 3:
                HostFragment.runShowMediaPlaceholder(this.target);
                break;
            case 4:
                HostFragment.runShowChannelsDelayed(this.target);
                break;
            case 5:
                HostFragment.runHideMediaPlaceholder(this.target);
                break;
            case 6:
                HostFragment.runHideFeedbackDelayed(this.target);
                break;
            case 7:
                HostFragment.runHideChannelsPlaceholder(this.target);
                break;
            case 8:
                HostFragment.runHideFeedbackPlaceholder(this.target);
                break;
            default:
                HostFragment.runShowChannelsPlaceholder(this.target);
                break;
        }
    }
}
