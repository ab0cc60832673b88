/*
 * Immutable holders for invite code records and integer stats; every field may be null.
 */
package com.mt.domain.bean

data class InviteBean(
    val codes: List<CodesBean>?,
    val stat: List<Int>?
) {
    
    data class CodesBean(
        val id: Int?,
        val user_id: Int?,
        val code: String?,
        val status: Int?,
        val pv: Int?,
        val created_at: Long?,
        val updated_at: Long?
        )
}
