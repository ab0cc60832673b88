/*
 * Fills a TipsDialog with a friendly-note title and the close-order text, then wires its positive
 * button to CancelOrderDialogAction so that confirming cancels the order.
 */
package com.mt.ui.screen.shop

import com.mt.R
import com.mt.ui.components.TipsDialog

internal class CloseOrderDialogAction(
    private val activity: OrderDetailsActivity
): Function1<TipsDialog, Unit> {
    override fun invoke(dialog: TipsDialog) {
        dialog.title(activity.getString(R.string.friendly_note))
        dialog.content(activity.getString(R.string.close_order_tips))
        dialog.positive(onClick = CancelOrderDialogAction(activity))

    }
}
