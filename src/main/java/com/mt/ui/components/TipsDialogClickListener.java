/*
 * Forwards a click to an instance handler on the held TipsDialog, picked by an index fixed at
 * construction.
 */
package com.mt.ui.components;

import android.view.View;

public final class TipsDialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final TipsDialog dialog;

    public TipsDialogClickListener(TipsDialog tipsDialog, int i) {
        this.caseIndex = i;
        this.dialog = tipsDialog;
    }

    @Override
    public final void onClick(View view) {
        // Here 0 means dismiss and any other value means positive, the reverse of
        // NoticeDialogClickListener's mapping.
        switch (this.caseIndex) {
            case 0:
                this.dialog.onDismissClick(view);
                return;
            default:
                this.dialog.onPositiveClick(view);
                return;
        }
    }
}
