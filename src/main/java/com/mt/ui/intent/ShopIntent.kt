/*
 * Shop intents: list the plans, fetch one plan by id, and verify coupons or save orders with
 * request bodies.
 */
package com.mt.ui.intent

import com.mt.base.IUiIntent
import com.mt.domain.request.OrderSaveRequest
import com.mt.domain.request.VerifyCouponsRequest

sealed class ShopIntent : IUiIntent {
    class PlanList : ShopIntent()
    class Plan(val id: Int) : ShopIntent()
    class VerifyCoupons(val request: VerifyCouponsRequest) : ShopIntent()
    class OrderSave(val request: OrderSaveRequest) : ShopIntent()
}
