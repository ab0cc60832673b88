/*
 * Replying to a ticket has only an initial state and a success marker.
 */
package com.mt.ui.state

sealed class TicketReplyUiState {

    object INIT : TicketReplyUiState()

    object Success : TicketReplyUiState()
}
