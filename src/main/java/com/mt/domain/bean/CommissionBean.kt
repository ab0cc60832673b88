package com.mt.domain.bean

/**
 * 邀请记录
 */
data class CommissionBean(
    val id: Int?,
    val order_amount: Int?,
    val get_amount: Int?,
    val trade_no: String?,
    val created_at: Long?,
)
