/*
 * Request body that names, by id, the ticket to close.
 */
package com.mt.domain.request

data class TicketCloseRequest(
    var id: Int? = null,
)
