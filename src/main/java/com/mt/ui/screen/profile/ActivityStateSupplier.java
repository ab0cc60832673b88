/*
 * Lets several profile screens share one Function0 type: the activity is held as BaseActivity, and
 * the selector decides which screen's static action runs on it.
 */
package com.mt.ui.screen.profile;

import com.mt.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs an action on the given activity; the selector decides which activity type it is.
public final class ActivityStateSupplier implements Function0 {
	public final int selector;
	public final BaseActivity activity;

	public ActivityStateSupplier(BaseActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		// Each case casts the held activity to one screen type, so a selector paired with another
		// activity type throws ClassCastException on invoke. For example, selector 2 with an
		// OrderListActivity calls requestOrderList, and selector 7 or above reaches
		// WithdrawActivity.
		switch (selector) {
		case 0:
			return ChangePwdActivity.submitChange((ChangePwdActivity) activity);
		case 1:
			// Helpers with no result are followed by Unit.INSTANCE so that every path returns an
			// Object.
			InviteActivity.requestInviteData((InviteActivity) activity);
			return Unit.INSTANCE;
		case 2:
			OrderListActivity.requestOrderList((OrderListActivity) activity);
			return Unit.INSTANCE;
		case 3:
			return ProfileActivity.requestUserInfo((ProfileActivity) activity);
		case 4:
			TicketNewActivity.submitTicket((TicketNewActivity) activity);
			return Unit.INSTANCE;
		case 5:
			TrafficLogActivity.sendTrafficLogIntent((TrafficLogActivity) activity);
			return Unit.INSTANCE;
		default:
			WithdrawActivity.submitWithdraw((WithdrawActivity) activity);
			return Unit.INSTANCE;
		}
	}
}
