/*
 * Holds no activity, only an int, so each invoke calls one static adapter factory and returns
 * whatever it gives back. Each instance therefore always produces the same kind of adapter.
 */
package com.mt.ui.screen.profile;

import kotlin.jvm.functions.Function0;

// Supplies the profile screens' lazily created defaults, chosen by selector.
public final class ProfileDefaultsSupplier implements Function0 {
	public final int selector;

	public ProfileDefaultsSupplier(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
		case 0:
			return AccessControlActivity.createAppAdapter();
		case 1:
			return InviteActivity.createInviteAdapter();
		case 2:
			return InviteActivity.createRecordAdapter();
		case 3:
			return InviteActivity.createRewardAdapter();
		case 4:
			return OrderListActivity.createRvAdapter();
		case 5:
			return SettingsActivity.createSettingsAdapter();
		case 6:
			return TicketActivity.createTicketAdapter();
		case 7:
			return TicketMsgActivity.createMsgAdapter();
		// Selector 8, and any value outside 0 to 7, falls through to the traffic log adapter.
		default:
			return TrafficLogActivity.createRvAdapter();
		}
	}
}
