/*
 * Wraps an edit text and the access control screen as a Runnable, so the same task type can either
 * request focus for the field or show the keyboard for it.
 */
package com.mt.ui.screen.profile;

import androidx.appcompat.widget.AppCompatEditText;

// The constructor's argument order picks which input action runs.
public final class AccessControlTextRunnable implements Runnable {
	public final int selector;
	public final AppCompatEditText text;
	public final AccessControlActivity activity;

	/**
	 * Passing the activity first fixes selector 0, so run calls requestEditFocus.
	 */
	public AccessControlTextRunnable(AccessControlActivity activity, AppCompatEditText text) {
		this.selector = 0;
		this.activity = activity;
		this.text = text;
	}

	/**
	 * Passing the field first fixes selector 1, which reaches the default branch and showKeyboard.
	 */
	public AccessControlTextRunnable(AppCompatEditText text, AccessControlActivity activity) {
		this.selector = 1;
		this.text = text;
		this.activity = activity;
	}

	@Override
	public final void run() {
		switch (selector) {
		case 0:
			AccessControlActivity.requestEditFocus(text, activity);
			return;
		default:
			AccessControlActivity.showKeyboard(text, activity);
			return;
		}
	}
}
