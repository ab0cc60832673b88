/*
 * Describes a ticket list request as initial, an error with a message, a loaded list, or done.
 */
package com.mt.ui.state

import com.mt.domain.bean.TicketBean

sealed class TicketListUiState {

    object INIT : TicketListUiState()

    data class Error(val msg: String) : TicketListUiState()

    data class Success(val list: List<TicketBean>) : TicketListUiState()

    object Done : TicketListUiState()

}
