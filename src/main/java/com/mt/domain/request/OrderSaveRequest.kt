/*
 * Request body for a new order: the plan, a price key and an optional coupon code.
 */
package com.mt.domain.request

data class OrderSaveRequest(
    var plan_id: Int? = null,
    /**
     * The plan's price key, e.g. month_price or reset_price
     */
    var period: String? = null,
    var coupon_code: String? = null,
)
