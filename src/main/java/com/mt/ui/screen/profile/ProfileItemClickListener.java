/*
 * Lets four profile screens share one adapter child-click listener type. The adapter, view and
 * position arrive from the adapter, and each case passes them unchanged to a static handler on the
 * matching screen.
 */
package com.mt.ui.screen.profile;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.mt.base.BaseActivity;

// Forwards item child clicks to the activity type chosen by selector.
public final class ProfileItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
	public final int selector;
	public final BaseActivity activity;

	public ProfileItemClickListener(BaseActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The held BaseActivity is cast per case, so the selector must match the activity's real
		// type or the click throws ClassCastException.
		switch (selector) {
		case 0:
			AccessControlActivity.onItemChildClick((AccessControlActivity) activity, adapter, view, position);
			return;
		case 1:
			InviteActivity.onItemChildClick((InviteActivity) activity, adapter, view, position);
			return;
		case 2:
			OrderListActivity.onItemChildClick((OrderListActivity) activity, adapter, view, position);
			return;
		// Selector 3, and any value outside 0 to 2, is routed to ProfileActivity.
		default:
			ProfileActivity.onItemChildClick((ProfileActivity) activity, adapter, view, position);
		}
	}
}
