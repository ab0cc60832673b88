/*
 * Wraps one zero-argument action per screen as a Kotlin Function0: the captured object is cast to
 * the screen type that the id names and handed to that screen's static method.
 */
package com.mt.ui.screen.shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopDispatchThunk implements Function0 {
    public final int switchId;
    public final Object capturedValue;

    public ShopDispatchThunk(Object capturedValue, int switchId) {
        this.switchId = switchId;
        this.capturedValue = capturedValue;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                OrderDetailsActivity.runOrderDetailsAction((OrderDetailsActivity) capturedValue);
                return Unit.INSTANCE;
            case 1:
                PlanChooseActivity.sendPlanListIntent((PlanChooseActivity) capturedValue);
                return Unit.INSTANCE;
            // Only this branch returns the callee's result, while ids 0 and 1 return Unit. Any id
            // other than 0 or 1 expects a PlanDetailSheet as the captured value.
            default:
                return PlanDetailSheet.loadPlanDetail((PlanDetailSheet) capturedValue);
        }
    }
}
