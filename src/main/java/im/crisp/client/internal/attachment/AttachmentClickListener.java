/*
 * Forwards a click on one of the attachment sheet's buttons to the owning fragment, picking the
 * camera, photo or file handler by an action index fixed at construction.
 */
package im.crisp.client.internal.attachment;

import android.view.View;

public final class AttachmentClickListener implements View.OnClickListener {
    public final int action;
    public final AttachmentDialogFragment owner;

    public AttachmentClickListener(AttachmentDialogFragment attachmentDialogFragment, int i) {
        this.action = i;
        this.owner = attachmentDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to the camera handler and 1 to the photo handler; any other value,
        // including the 2 that onCreateView passes for the file button, falls through to the file
        // handler.
        switch (this.action) {
            case 0:
                AttachmentDialogFragment.dispatchCameraClick(this.owner, view);
                return;
            case 1:
                AttachmentDialogFragment.dispatchPhotoClick(this.owner, view);
                return;
            default:
                AttachmentDialogFragment.dispatchFileClick(this.owner, view);
                return;
        }
    }
}
