/*
 * Gives each settings row its click action as a Function0 bound to the same SettingsActivity. The
 * selector picks which static click handler runs, and its result is passed back.
 */
package com.mt.ui.screen.profile;

import kotlin.jvm.functions.Function0;

// Runs one of the settings screen's actions, chosen by selector.
public final class SettingsValueSupplier implements Function0 {
	public final int selector;
	public final SettingsActivity activity;

	public SettingsValueSupplier(SettingsActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		// Selectors 0 to 7 map one-to-one onto the handlers in order, from language through
		// privacy.
		switch (selector) {
		case 0:
			return SettingsActivity.onLanguageClick(activity);
		case 1:
			return SettingsActivity.onThemeClick(activity);
		case 2:
			return SettingsActivity.onClearCacheClick(activity);
		case 3:
			return SettingsActivity.onAboutClick(activity);
		case 4:
			return SettingsActivity.onChangePwdClick(activity);
		case 5:
			return SettingsActivity.onLogoutClick(activity);
		case 6:
			return SettingsActivity.onCheckUpdateClick(activity);
		case 7:
			return SettingsActivity.onPrivacyClick(activity);
		// Selector 8, and any value outside 0 to 7, opens the agreement handler.
		default:
			return SettingsActivity.onAgreementClick(activity);
		}
	}
}
