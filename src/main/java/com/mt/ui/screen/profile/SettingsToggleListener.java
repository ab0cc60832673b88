package com.mt.ui.screen.profile;

import android.widget.CompoundButton;

// Forwards a settings switch change, chosen by selector.
public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final int selector;
	public final SettingsActivity activity;

	public SettingsToggleListener(SettingsActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	/**
	 * Both the button and the new checked state are forwarded, so handlers can read or revert the
	 * switch.
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Selector 0 handles the expiry email reminder switch; every other value the traffic reminder switch.
		switch (selector) {
		case 0:
			SettingsActivity.onAutoConnectChanged(activity, buttonView, isChecked);
			return;
		default:
			SettingsActivity.onBypassChanged(activity, buttonView, isChecked);
		}
	}
}
