/*
 * Click listener with no stored target, so each kind's static handler receives only the clicked
 * view. ChannelsFragment's overlay handler, for example, works from the shared ChatController
 * instance instead of a fragment reference.
 */
package im.crisp.client.internal.compose;

import android.view.View;

import im.crisp.client.internal.attachment.GalleryDialogFragment;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;

    public SwitchClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is the channels overlay set in ChannelsFragment.setupOverlay, and 1 goes to
        // GameFragment's close handler. Kinds 2 to 5 are ChatMainFragment's scroll-down, channels,
        // helpdesk and close buttons, and 6 is HeaderFragment's back button. Any other value goes
        // to GalleryDialogFragment.closeFromView.
        switch (this.kind) {
            case 0:
                ChannelsFragment.onOverlayClicked(view);
                return;
            case 1:
                GameFragment.onCloseClicked(view);
                return;
            case 2:
                ChatMainFragment.onScrollDownClick(view);
                return;
            case 3:
                ChatMainFragment.onChannelsButtonClick(view);
                return;
            case 4:
                ChatMainFragment.onHelpdeskButtonClick(view);
                return;
            case 5:
                ChatMainFragment.onCloseButtonClick(view);
                return;
            case 6:
                HeaderFragment.onBackClicked(view);
                return;
            default:
                GalleryDialogFragment.closeFromView(view);
                return;
        }
    }
}
