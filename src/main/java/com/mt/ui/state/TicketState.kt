/*
 * Holds one sub-state for each of the five ticket operations as a single IUiState, and data-class
 * copy can swap one sub-state while the others are kept.
 */
package com.mt.ui.state

import com.mt.base.IUiState

data class TicketState(

    val ticketListUiState: TicketListUiState,

    val ticketNewUiState: TicketNewUiState,

    val ticketCloseUiState: TicketCloseUiState,

    val ticketMsgUiState: TicketMsgUiState,

    val ticketReplyUiState: TicketReplyUiState,

    ) : IUiState
