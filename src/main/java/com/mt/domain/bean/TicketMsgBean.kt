/*
 * Holds a ticket and its list of messages; every property is nullable, so readers must handle
 * missing values.
 */
package com.mt.domain.bean

data class TicketMsgBean(
    val created_at: Long?,
    val id: Int?,
    val level: Int?,
    val message: List<MessageBean>?,
    val reply_status: Int?,
    val status: Int?,
    val subject: String?,
    val updated_at: Long?,
    val user_id: Int?,
) {
    /**
     * Only is_me has a default: false.
     */
    data class MessageBean(
        val created_at: Long?,
        val id: Int?,
        val is_me: Boolean = false,
        val message: String?,
        val ticket_id: Int?,
        val updated_at: Long?,
        val user_id: Int?,
    )
}
