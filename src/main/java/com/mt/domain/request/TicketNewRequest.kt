/*
 * Request body for opening a ticket, with a subject and the first message.
 */
package com.mt.domain.request

data class TicketNewRequest(
    var subject: String? = null,
    var message: String? = null,
)
