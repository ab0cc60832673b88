/*
 * Request body that checks a coupon code against the plan it would apply to.
 */
package com.mt.domain.request

data class VerifyCouponsRequest(
    var code: String? = null,
    var plan_id: Int? = null,
)
