/*
 * Forwards adapter child-item clicks to a static onItemChildClick handler on either NodeFragment
 * or NoticeActivity, so one listener class serves both screens.
 */
package com.mt.ui.screen.node;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.mt.ui.screen.notice.NoticeActivity;

public final class NodeItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final int caseIndex;
    public final Object target;

    public NodeItemChildClickListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Index 0 casts target to NodeFragment and any other index casts it to NoticeActivity, so
        // a mismatched pair throws ClassCastException on the first click.
        switch (this.caseIndex) {
            case 0:
                Object instance = this.target;
                NodeFragment.onItemChildClick((NodeFragment) instance, baseQuickAdapter, view, i);
                return;
            default:
                Object instance2 = this.target;
                NoticeActivity.onItemChildClick((NoticeActivity) instance2, baseQuickAdapter, view, i);
                return;
        }
    }
}
