/*
 * Bundles six invite sub-states into one immutable IUiState; the data-class copy() replaces one
 * sub-state while keeping the other five.
 */
package com.mt.ui.state

import com.mt.base.IUiState

data class InviteState(
    val inviteUserConfigUiState: InviteUserConfigUiState,
    val inviteFetchUiState: InviteFetchUiState,
    val inviteNewUiState: InviteNewUiState,
    val inviteRecordUiState: InviteRecordUiState,
    val inviteTransferUiState: InviteTransferUiState,
    val inviteWithdrawUiState: InviteWithdrawUiState
) : IUiState {

}
