/*
 * Lets one Function1 class serve several callbacks that take a TipsDialog. Each invocation calls
 * the SubUiStateCollector method picked by a construction-time index and passes it the held
 * MainActivity.
 */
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
        // Indexes 0 to 2 pick the three show-dialog methods; index 3, index 4 and any other value
        // all call goBuy with the same arguments.
        switch (this.caseIndex) {
            case 0:
                return SubUiStateCollector.showNoSubDialog(this.activity, (TipsDialog) obj);
            case 1:
                return SubUiStateCollector.showExpiredDialog(this.activity, (TipsDialog) obj);
            case 2:
                return SubUiStateCollector.showNoTrafficDialog(this.activity, (TipsDialog) obj);
            case 3:
                return SubUiStateCollector.goBuy(this.activity, (TipsDialog) obj);
            case 4:
                return SubUiStateCollector.goBuy(this.activity, (TipsDialog) obj);
            default:
                return SubUiStateCollector.goBuy(this.activity, (TipsDialog) obj);
        }
    }
}
