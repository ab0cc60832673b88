/*
 * The invite transfer state carries no data: it is only the INIT or Success singleton.
 */
package com.mt.ui.state

sealed class InviteTransferUiState {
    object INIT : InviteTransferUiState()
    object Success : InviteTransferUiState()
}
