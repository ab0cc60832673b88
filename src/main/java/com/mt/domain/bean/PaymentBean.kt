/*
 * Describes one payment method by id, name, payment and icon, each nullable and with no default.
 */
package com.mt.domain.bean

data class PaymentBean(
    /**
     * 唯一标识
     */
    val id: Int?,
    /**
     * 付款名称
     */
    val name: String?,
    /**
     * 付款方式
     */
    val payment: String?,
    /**
     * 付款图标
     */
    val icon: String?
)
