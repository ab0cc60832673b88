/*
 * Closing a ticket has only an initial state and an error that carries no message.
 */
package com.mt.ui.state

sealed class TicketCloseUiState {

    object INIT : TicketCloseUiState()

    object Error : TicketCloseUiState()
}
