/*
 * Hands the shown dialog to AttachmentDialogFragment so its bottom sheet is set fully expanded as
 * soon as it appears.
 */
package im.crisp.client.internal.attachment;

import android.content.DialogInterface;

public final class AttachmentShowListener implements DialogInterface.OnShowListener {
    public AttachmentShowListener() {
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AttachmentDialogFragment.dispatchShow(dialogInterface);
    }
}
