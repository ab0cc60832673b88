/*
 * Holds only an int, and each invoke either inflates the transfer or withdraw view binding or
 * selects a UI slice from InviteState.
 */
package com.mt.ui.screen.profile;

import android.view.LayoutInflater;

import com.mt.ui.state.InviteState;

import kotlin.jvm.functions.Function1;

// Maps an inflater or invite state for the transfer and withdraw screens, chosen by selector.
public final class TransferWithdrawMapper implements Function1 {
	public final int selector;

	public TransferWithdrawMapper(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke(Object value) {
		// The cast follows the selector: cases 1 and 2 expect a LayoutInflater, and the rest
		// expect an InviteState.
		switch (selector) {
		case 0:
			return TransferActivity.extractTransferUiState((InviteState) value);
		case 1:
			return TransferActivity.inflateBinding((LayoutInflater) value);
		case 2:
			return WithdrawActivity.inflateBinding((LayoutInflater) value);
		case 3:
			return WithdrawActivity.selectWithdrawUiState((InviteState) value);
		// Selector 4, and any value outside 0 to 3, selects the balance slice for the withdraw
		// screen.
		default:
			return WithdrawActivity.selectBalanceUiState((InviteState) value);
		}
	}
}
