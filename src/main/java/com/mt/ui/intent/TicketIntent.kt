/*
 * Ticket UI intents as a sealed IUiIntent hierarchy; most cases wrap a request object, while Msg
 * carries only an Int id.
 */
package com.mt.ui.intent

import com.mt.base.IUiIntent
import com.mt.domain.request.TicketCloseRequest
import com.mt.domain.request.TicketNewRequest
import com.mt.domain.request.TicketReplyRequest

sealed class TicketIntent : IUiIntent {
    class New(val request: TicketNewRequest) : TicketIntent()
    /**
     * A plain class rather than an object or data class, so two List() instances never compare
     * equal.
     */
    class List : TicketIntent()
    class Reply(val request: TicketReplyRequest) : TicketIntent()
    class Close(val request: TicketCloseRequest) : TicketIntent()
    class Msg(val id: Int) : TicketIntent()

}
