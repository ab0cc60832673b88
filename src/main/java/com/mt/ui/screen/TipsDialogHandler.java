package com.mt.ui.screen;

import com.mt.ui.components.TipsDialog;

import kotlin.jvm.functions.Function1;

public final class TipsDialogHandler implements Function1 {
    public final int caseIndex;
    public final MainActivity activity;

    public TipsDialogHandler(MainActivity mainActivity, int i) {
        this.caseIndex = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indexes 0 to 2 and 3 to 5 form two sets over the same three dialogs (no subscription,
        // expired, no traffic); any index from 5 up goes to the no-traffic second handler.
        switch (this.caseIndex) {
            case 0:
                return MainActivity$main$10.showNoSubDialog$lambda7(this.activity, (TipsDialog) obj);
            case 1:
                return MainActivity$main$10.showExpiredDialog$lambda11(this.activity, (TipsDialog) obj);
            case 2:
                return MainActivity$main$10.showNoTrafficDialog$lambda15(this.activity, (TipsDialog) obj);
            case 3:
                return MainActivity$main$10.showNoSubDialog$lambda8(this.activity, (TipsDialog) obj);
            case 4:
                return MainActivity$main$10.showExpiredDialog$lambda12(this.activity, (TipsDialog) obj);
            default:
                return MainActivity$main$10.showNoTrafficDialog$lambda16(this.activity, (TipsDialog) obj);
        }
    }
}
