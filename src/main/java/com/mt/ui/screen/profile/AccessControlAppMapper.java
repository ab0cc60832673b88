package com.mt.ui.screen.profile;

import android.content.pm.PackageInfo;

import kotlin.jvm.functions.Function1;

// Handles a package or search text for the access control screen, chosen by selector.
public final class AccessControlAppMapper implements Function1 {
	public final int selector;
	public final AccessControlActivity activity;

	public AccessControlAppMapper(AccessControlActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object value) {
		// Case 0 expects a PackageInfo and anything else a String; the wrong pairing fails at the
		// cast.
		switch (selector) {
		case 0:
			return activity.filterPackage((PackageInfo) value);
		default:
			return AccessControlActivity.onSearchTextChanged(activity, (String) value);
		}
	}
}
