/*
 * Holds one captured value whose type depends on the id: id 0 applies a PayTipBean to a
 * TipsDialog, and every other id hands a loaded PlanDetailModel to its PlanDetailSheet.
 */
package com.mt.ui.screen.shop;

import com.mt.domain.bean.MtConfigBean;
import com.mt.domain.model.PlanDetailModel;
import com.mt.ui.components.TipsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopTipsDialogFunction implements Function1 {
    public final int switchId;
    public final Object capturedValue;

    public ShopTipsDialogFunction(Object capturedValue, int switchId) {
        this.switchId = switchId;
        this.capturedValue = capturedValue;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                OrderDetailsActivity.configurePayTipDialog((MtConfigBean.PayTipBean) capturedValue, (TipsDialog) obj);
                return Unit.INSTANCE;
            default:
                // Here the invoke argument is the loaded model, not a dialog, and the captured
                // value is the sheet; both branches return Unit.
                PlanDetailSheet.onPlanDetailLoaded((PlanDetailSheet) capturedValue, (PlanDetailModel) obj);
                return Unit.INSTANCE;
        }
    }
}
