/*
 * Sets up TipsDialogs that need two captured values besides the dialog itself; the id chooses the
 * target, and the meaning of each captured slot changes with it.
 */
package com.mt.ui.screen.shop;

import com.mt.ui.components.TipsDialog;
import com.mt.ui.state.DetailsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopTipsDialogCallback implements Function1 {
    public final int switchId;
    public final Object capturedValue;
    public final Object secondValue;

    public ShopTipsDialogCallback(int i, Object obj, Object obj2) {
        this.switchId = i;
        this.capturedValue = obj;
        this.secondValue = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switchId;
        Object obj2 = this.capturedValue;
        switch (i) {
            case 0:
                // For id 0 the first slot holds the OrderDetailsActivity and the second holds the
                // DetailsUiState.
                OrderDetailsStateHandler.INSTANCE.buildErrorDialog((OrderDetailsActivity) obj2, (DetailsUiState) this.secondValue, (TipsDialog) obj);
                return Unit.INSTANCE;
            default:
                // Other ids reverse the roles: the first slot is a String message and the second
                // is the PlanConfigActivity, matching the parameter order of
                // configureMessageDialog.
                PlanConfigActivity.configureMessageDialog((String) obj2, (PlanConfigActivity) this.secondValue, (TipsDialog) obj);
                return Unit.INSTANCE;
        }
    }
}
