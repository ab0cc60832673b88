/*
 * Serves as a one-argument callback for app listing and confirm dialogs, and the meaning of the
 * stored target changes with the selector.
 */
package com.mt.ui.screen.profile;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mt.ui.components.TipsDialog;

import kotlin.jvm.functions.Function1;

// The target's type depends on the selector: a PackageManager, a ProfileActivity or a String.
public final class ProfileDialogHandler implements Function1 {
	public final int selector;
	public final Object target;

	public ProfileDialogHandler(Object target, int selector) {
		this.selector = selector;
		this.target = target;
	}

	@Override
	public final Object invoke(Object value) {
		switch (selector) {
		case 0:
			// Selector 0 pairs the stored PackageManager with each PackageInfo passed in to build
			// one app list item.
			return AccessControlActivity$loadApps$2.createAppItem((PackageManager) target, (PackageInfo) value);
		case 1:
			return ProfileActivity.onLogoutConfirm((ProfileActivity) target, (TipsDialog) value);
		default:
			// Every selector other than 0 and 1 casts target to String, so a mismatched target
			// throws ClassCastException.
			return SettingsActivity.onTipsConfirm((String) target, (TipsDialog) value);
		}
	}
}
