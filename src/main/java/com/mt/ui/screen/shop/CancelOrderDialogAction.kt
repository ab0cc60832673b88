/*
 * Serves as the confirm action for a TipsDialog: it builds a cancel request carrying the
 * activity's trade number and sends it to the view model as a cancel intent.
 */
package com.mt.ui.screen.shop

import com.mt.domain.request.OrderCancelRequest
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.OrderIntent

internal class CancelOrderDialogAction (
    private val activity: OrderDetailsActivity
): Function1<TipsDialog, Unit> {

    override fun invoke(dialog: TipsDialog) {
        val request = OrderCancelRequest().apply {
            trade_no = activity.mTradeNo
        }
        activity.mViewModel.sendUiIntent(OrderIntent.Cancel(request))
    }
}
