/*
 * Gives the ticket list's child views their click handling, passing the adapter, view and position
 * straight to a static TicketActivity handler.
 */
package com.mt.ui.screen.profile;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.mt.domain.bean.TicketBean;

// Forwards ticket item child clicks, chosen by selector.
public final class TicketItemClickListener implements BaseQuickAdapter.OnItemChildClickListener<TicketBean> {
	public final int selector;
	public final TicketActivity activity;

	public TicketItemClickListener(TicketActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Selector 0 handles the close button, and any other value handles viewing the ticket.
		switch (selector) {
		case 0:
			TicketActivity.onCloseItemClick(activity, adapter, view, position);
			return;
		default:
			TicketActivity.onViewItemClick(activity, adapter, view, position);
		}
	}
}
