/*
 * Routes a click to GalleryDialogFragment's previous, next, download or zoom handler, chosen by an
 * index fixed at construction, and passes the owner and the clicked view to that handler.
 */
package im.crisp.client.internal.attachment;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final GalleryDialogFragment owner;

    public SettingsClickListener(GalleryDialogFragment galleryDialogFragment, int i) {
        this.action = i;
        this.owner = galleryDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0, 1 and 2 select previous, next and download. Every other value, such as 3 or a
        // negative number, goes to the zoom handler.
        switch (this.action) {
            case 0:
                GalleryDialogFragment.onPreviousClickFor(this.owner, view);
                return;
            case 1:
                GalleryDialogFragment.onNextClickFor(this.owner, view);
                return;
            case 2:
                GalleryDialogFragment.onDownloadClickFor(this.owner, view);
                return;
            default:
                GalleryDialogFragment.onZoomClickFor(this.owner, view);
                return;
        }
    }
}
