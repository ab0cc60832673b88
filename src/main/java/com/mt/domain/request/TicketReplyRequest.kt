/*
 * Request body that adds a message to the ticket with the given id.
 */
package com.mt.domain.request

data class TicketReplyRequest(
    var id: Int? = null,
    var message: String? = null,
)
