/*
 * Holds a coupon's fields as nullable vars, so any field may be absent or reassigned after
 * construction.
 */
package com.mt.domain.bean

data class CouponsBean(
    var id: Int?,
    var show: Int?,


    var code: String?,
    var created_at: Long?,
    var ended_at: Long?,
    var name: String?,
    var started_at: Long?,
    var updated_at: Long?,

    var limit_use_with_user: Int?,
    var limit_use: Int?,

    var limit_plan_ids: List<String>?,
    var limit_period: List<String>?,


    var type: Int?,
    var value: Int?,
)
