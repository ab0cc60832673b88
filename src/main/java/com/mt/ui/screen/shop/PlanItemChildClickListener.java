/*
 * Shares one child-click listener type between the plan list and plan config screens, choosing the
 * target handler by an id fixed at construction and passing the adapter, view and position through
 * unchanged.
 */
package com.mt.ui.screen.shop;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.mt.base.BaseActivity;

public final class PlanItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final int switchId;
    public final BaseActivity activity;

    public PlanItemChildClickListener(BaseActivity activity, int i) {
        this.switchId = i;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.switchId) {
            case 0:
                // The stored BaseActivity is cast to the screen class the id implies, so id 0 must
                // be built with a PlanChooseActivity and any other id with a PlanConfigActivity,
                // or the click throws a ClassCastException.
                PlanChooseActivity.onPlanItemClick((PlanChooseActivity) this.activity, adapter, view, position);
                return;
            default:
                PlanConfigActivity.onConfigItemClick((PlanConfigActivity) this.activity, adapter, view, position);
                return;
        }
    }
}
