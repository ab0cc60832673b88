/*
 * Binds a TransferActivity to either submitting a transfer or reading the balance carried by its
 * intent.
 */
package com.mt.ui.screen.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of the transfer screen's actions, chosen by selector.
public final class TransferActionSupplier implements Function0 {
	public final int selector;
	public final TransferActivity activity;

	public TransferActionSupplier(TransferActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		switch (selector) {
		case 0:
			TransferActivity.submitTransfer(activity);
			return Unit.INSTANCE;
		// Any non-zero selector returns readBalanceFromIntent's value, while case 0 returns Unit.
		default:
			return TransferActivity.readBalanceFromIntent(activity);
		}
	}
}
