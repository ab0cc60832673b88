/*
 * Acts as a one-argument lambda that sets up a TipsDialog for PlanConfigActivity: the id fixed at
 * construction picks the confirm, cancel or error setup, the argument is cast to TipsDialog, and
 * Unit is returned.
 */
package com.mt.ui.screen.shop;

import com.mt.ui.components.TipsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlanConfigTipsFunction implements Function1 {
    public final int switchId;
    public final PlanConfigActivity activity;

    public PlanConfigTipsFunction(PlanConfigActivity planConfigActivity, int i) {
        this.switchId = i;
        this.activity = planConfigActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                PlanConfigActivity.configureConfirmDialog(this.activity, (TipsDialog) obj);
                return Unit.INSTANCE;
            case 1:
                PlanConfigActivity.configureCancelDialog(this.activity, (TipsDialog) obj);
                return Unit.INSTANCE;
            // Id 2 and any other id above 1, and negative ids, all select the error dialog setup.
            default:
                PlanConfigActivity.configureErrorDialog(this.activity, (TipsDialog) obj);
                return Unit.INSTANCE;
        }
    }
}
