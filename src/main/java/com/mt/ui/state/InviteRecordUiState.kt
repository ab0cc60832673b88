/*
 * The invite record state is INIT, Success holding a commission list that may be empty, or Error
 * with a message.
 */
package com.mt.ui.state

import com.mt.domain.bean.CommissionBean

sealed class InviteRecordUiState {
     object INIT : InviteRecordUiState()
     data class Success(val list: List<CommissionBean>) : InviteRecordUiState()
     data class Error(val msg: String) : InviteRecordUiState()
}
