/*
 * Request body that names, by trade_no, the order to cancel.
 */
package com.mt.domain.request

data class OrderCancelRequest(
    var trade_no: String? = null,
)
