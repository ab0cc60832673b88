/*
 * Holds one order as an immutable value: IDs, money amounts as Int, timestamps as Long, status
 * codes and a nested PlanBean. Every property is nullable with no default, so a missing value must
 * be passed as null.
 */
package com.mt.domain.bean

/**
 * Because this is a data class, equals, hashCode and copy use all twenty-three properties. Two
 * orders are therefore equal only when every field matches, including the elements of
 * surplus_order_ids and the plan.
 */
data class OrderBean(
    /**
     * 邀请用户ID
     */
    val invite_user_id: Int?,
    /**
     * 计划ID
     */
    val plan_id: Int?,
    /**
     * 优惠券ID
     */
    val coupon_id: Int?,
    /**
     * 支付ID
     */
    val payment_id: Int?,
    /**
     * 交易类型
     */
    val type: Int?,
    /**
     * 周期
     */
    val period: String?,
    /**
     * 交易号
     */
    val trade_no: String?,
    /**
     * 回调号
     */
    val callback_no: String?,
    /**
     * 总金额
     */
    val total_amount: Int?,
    /**
     * 手续费
     */
    val handling_amount: Int?,
    /**
     * 折扣金额
     */
    val discount_amount: Int?,
    /**
     * 剩余金额
     */
    val surplus_amount: Int?,
    /**
     * 退款金额
     */
    val refund_amount: Int?,
    /**
     * 余额金额
     */
    val balance_amount: Int?,
    /**
     * 剩余订单ID
     */
    val surplus_order_ids: List<Int>?,
    /**
     * 订单状态
     */
    val status: Int?,
    /**
     * 佣金状态
     */
    val commission_status: Int?,
    /**
     * 佣金余额
     */
    val commission_balance: Int?,
    /**
     * 实际佣金余额
     */
    val actual_commission_balance: Int?,
    /**
     * 付款时间
     */
    val paid_at: Long?,
    /**
     * 创建时间
     */
    val created_at: Long?,
    /**
     * 更新时间
     */
    val updated_at: Long?,
    /**
     * 计划
     */
    val plan: PlanBean?,
)
