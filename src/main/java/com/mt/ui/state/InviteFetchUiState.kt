/*
 * The invite fetch state is INIT, Success with an invite bean, Error with a message, or Done.
 */
package com.mt.ui.state

import com.mt.domain.bean.InviteBean

sealed class InviteFetchUiState {
    object INIT : InviteFetchUiState()
    data class Success(val bean: InviteBean) : InviteFetchUiState()
    data class Error(val msg: String) : InviteFetchUiState()
    object Done : InviteFetchUiState()
}
