/*
 * Bundles the access control screen's no-argument actions into one Function0 type, and the
 * selector picks which static helper runs against the held activity.
 */
package com.mt.ui.screen.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of the access control screen's actions, chosen by selector.
public final class AccessControlSupplier implements Function0 {
	public final int selector;
	public final AccessControlActivity activity;

	public AccessControlSupplier(AccessControlActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
		case 0:
			return AccessControlActivity.reloadApps(activity);
		case 1:
			return AccessControlActivity.selectAllApps(activity);
		default:
			// clearSelection returns nothing, so Unit.INSTANCE meets the Function0 contract, while
			// cases 0 and 1 return their helper's result unchanged.
			AccessControlActivity.clearSelection(activity);
			return Unit.INSTANCE;
		}
	}
}
