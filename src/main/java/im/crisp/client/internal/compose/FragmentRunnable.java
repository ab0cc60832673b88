/*
 * Runnable that, when run, clears one of two attachment indicators on the stored ComposeFragment.
 */
package im.crisp.client.internal.compose;

public final class FragmentRunnable implements Runnable {
    public final int kind;
    public final ComposeFragment fragment;

    public FragmentRunnable(ComposeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Kind 0 hides the attachment progress; every other kind hides the attachment loading
        // state.
        switch (this.kind) {
            case 0:
                ComposeFragment.hideAttachmentProgressStatic(this.fragment);
                return;
            default:
                ComposeFragment.hideAttachmentLoading(this.fragment);
                return;
        }
    }
}
