/*
 * Withdraw state with no payload: INIT first, then Success.
 */
package com.mt.ui.state

sealed class InviteWithdrawUiState {
    object INIT : InviteWithdrawUiState()
    object Success : InviteWithdrawUiState()
}
