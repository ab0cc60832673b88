/*
 * The invite-new state carries no data: it is only the INIT or Success singleton.
 */
package com.mt.ui.state

sealed class InviteNewUiState {
    object INIT : InviteNewUiState()
    object Success : InviteNewUiState()
}
