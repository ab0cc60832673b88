/*
 * Routes a TipsDialog callback to one of two OrderDetailsStateHandler actions, chosen by an id
 * fixed at construction. The dialog argument is cast to TipsDialog and passed on with the captured
 * activity, and Unit is returned so the object can act as a Kotlin one-argument lambda.
 */
package com.mt.ui.screen.shop;

import com.mt.ui.components.TipsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderDetailsTipsFunction implements Function1 {
    public final int switchId;
    public final OrderDetailsActivity activity;

    public OrderDetailsTipsFunction(OrderDetailsActivity orderDetailsActivity, int i) {
        this.switchId = i;
        this.activity = orderDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                OrderDetailsStateHandler.INSTANCE.finishActivity(this.activity, (TipsDialog) obj);
                return Unit.INSTANCE;
            // Every id other than 0 falls through to refreshOrderDetails, so an unexpected id
            // refreshes the order instead of finishing the screen.
            default:
                OrderDetailsStateHandler.INSTANCE.refreshOrderDetails(this.activity, (TipsDialog) obj);
                return Unit.INSTANCE;
        }
    }
}
