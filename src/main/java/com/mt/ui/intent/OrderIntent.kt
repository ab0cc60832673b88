/*
 * Order intents: Check, List and PaymentList are objects, so the same instance is sent each time;
 * Checkout and Cancel carry request bodies.
 */
package com.mt.ui.intent

import com.mt.base.IUiIntent
import com.mt.domain.request.OrderCancelRequest
import com.mt.domain.request.OrderCheckoutRequest

sealed class OrderIntent : IUiIntent {
    class Details(val loading: Boolean = false) : OrderIntent()
    object Check : OrderIntent()
    class Checkout(val request: OrderCheckoutRequest) : OrderIntent()
    object List : OrderIntent()
    class Cancel(val request: OrderCancelRequest) : OrderIntent()
    object PaymentList : OrderIntent()
}
