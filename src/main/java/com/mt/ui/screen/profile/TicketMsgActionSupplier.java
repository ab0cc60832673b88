/*
 * Bundles the ticket message screen's three no-argument actions, reading the ticket id, requesting
 * messages and sending a reply, into one Function0.
 */
package com.mt.ui.screen.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of the ticket message screen's actions, chosen by selector.
public final class TicketMsgActionSupplier implements Function0 {
	public final int selector;
	public final TicketMsgActivity activity;

	public TicketMsgActionSupplier(TicketMsgActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
		case 0:
			// Only this case returns the helper's own value; the other two return Unit.
			return TicketMsgActivity.readTicketId(activity);
		case 1:
			TicketMsgActivity.requestMessages(activity);
			return Unit.INSTANCE;
		default:
			TicketMsgActivity.sendReply(activity);
			return Unit.INSTANCE;
		}
	}
}
