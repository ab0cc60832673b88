/*
 * Creating a ticket has only an initial state and a success marker.
 */
package com.mt.ui.state

sealed class TicketNewUiState {

    object INIT : TicketNewUiState()

    object Success : TicketNewUiState()
}
