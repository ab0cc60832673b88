/*
 * Routes a button click to one of three static handlers on ComposeFragment, chosen by the kind
 * code fixed at construction, so one listener class serves several compose buttons.
 */
package im.crisp.client.internal.compose;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final ComposeFragment fragment;

    public ButtonClickListener(ComposeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the send handler and kind 1 to the attachment dialog; every other value,
        // negatives included, falls through to the branding handler.
        switch (this.kind) {
            case 0:
                ComposeFragment.onSendClickStatic(this.fragment, view);
                return;
            case 1:
                ComposeFragment.showAttachmentDialogStatic(this.fragment, view);
                return;
            default:
                ComposeFragment.onBrandingClickStatic(this.fragment, view);
                return;
        }
    }
}
