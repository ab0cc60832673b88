/*
 * Runs when the dialog's positive button is clicked, sending an OrderSave intent to the activity's
 * shop view model.
 */
package com.mt.ui.screen.profile

import com.mt.domain.request.OrderSaveRequest
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.ShopIntent

internal class SendOrderSaveAction(private val activity: ProfileActivity) :
  (TipsDialog) -> Unit {

  override fun invoke(dialog: TipsDialog) {
    activity.mShopViewModel.sendUiIntent(ShopIntent.OrderSave(OrderSaveRequest().apply {
      period = com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
      // Null when the activity has no mSubBean yet.
      plan_id = activity.mSubBean?.plan_id
    }))
  }
}
