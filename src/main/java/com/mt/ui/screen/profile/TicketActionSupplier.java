/*
 * Binds a TicketActivity to one of two no-argument actions, opening a new ticket or requesting the
 * ticket list, and returns Unit for both.
 */
package com.mt.ui.screen.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of the ticket screen's actions, chosen by selector.
public final class TicketActionSupplier implements Function0 {
	public final int selector;
	public final TicketActivity activity;

	public TicketActionSupplier(TicketActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
		case 0:
			TicketActivity.openNewTicket(activity);
			return Unit.INSTANCE;
		// Every selector except 0 requests the ticket list.
		default:
			TicketActivity.requestTicketList(activity);
			return Unit.INSTANCE;
		}
	}
}
