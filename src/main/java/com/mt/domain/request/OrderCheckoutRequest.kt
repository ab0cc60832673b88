/*
 * Request body pairing an order's trade_no with the payment method chosen for it.
 */
package com.mt.domain.request

data class OrderCheckoutRequest(
    var trade_no: String? = null,
    /**
     * Payment method id (PaymentBean.id)
     */
    var method: Int? = null,
)
