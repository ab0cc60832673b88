/*
 * Curries a ticket and its screen into a dialog callback, so that when a TipsDialog is passed
 * back, the action runs for the ticket captured at construction.
 */
package com.mt.ui.screen.profile;

import com.mt.domain.bean.TicketBean;
import com.mt.ui.components.TipsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Handles a ticket dialog callback, chosen by selector.
public final class TicketDialogHandler implements Function1 {
	public final int selector;
	public final TicketActivity activity;
	public final TicketBean bean;

	/**
	 * The bean is fixed when the handler is built, so each ticket row needs its own instance.
	 */
	public TicketDialogHandler(TicketActivity activity, TicketBean bean, int selector) {
		this.selector = selector;
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public final Object invoke(Object value) {
		// Selector 0 sends the close request, and any other selector shows the close confirm
		// dialog for the same bean.
		switch (selector) {
		case 0:
			TicketActivity.sendCloseRequest(activity, bean, (TipsDialog) value);
			return Unit.INSTANCE;
		default:
			TicketActivity.showCloseConfirm(activity, bean, (TipsDialog) value);
			return Unit.INSTANCE;
		}
	}
}
