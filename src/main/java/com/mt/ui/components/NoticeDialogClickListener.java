/*
 * Forwards a click to a static NoticeDialog handler picked by an index fixed at construction,
 * passing along the held dialog and the clicked view.
 */
package com.mt.ui.components;

import android.view.View;

public final class NoticeDialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final NoticeDialog dialog;

    public NoticeDialogClickListener(NoticeDialog noticeDialog, int i) {
        this.caseIndex = i;
        this.dialog = noticeDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects setupPositiveButton; any other index, negatives included, falls to
        // setupDismissButton.
        switch (this.caseIndex) {
            case 0:
                NoticeDialog.setupPositiveButton(this.dialog, view);
                return;
            default:
                NoticeDialog.setupDismissButton(this.dialog, view);
                return;
        }
    }
}
