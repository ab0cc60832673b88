/*
 * Describes a ticket message request as initial, an error with a message, a loaded bean, or done.
 */
package com.mt.ui.state

import com.mt.domain.bean.TicketMsgBean

sealed class TicketMsgUiState {

    object INIT : TicketMsgUiState()

    data class Error(val msg: String) : TicketMsgUiState()

    data class Success(val bean: TicketMsgBean) : TicketMsgUiState()

    object Done : TicketMsgUiState()

}
