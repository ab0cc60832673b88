/*
 * Adapts the adapter's child-click callback for PayMethodModel rows by forwarding the adapter,
 * clicked view and position unchanged to OrderDetailsActivity's static handler; it keeps no state.
 */
package com.mt.ui.screen.shop;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.mt.domain.model.PayMethodModel;

public final class OrderItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener<PayMethodModel> {
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderDetailsActivity.onOrderItemChildClick(adapter, view, position);
    }
}
