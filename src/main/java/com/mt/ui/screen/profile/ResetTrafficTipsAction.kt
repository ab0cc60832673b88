/*
 * Fills a tips dialog with the reset-traffic title and content strings and a confirm button whose
 * click runs SendOrderSaveAction for the same activity.
 */
package com.mt.ui.screen.profile

import com.mt.R
import com.mt.ui.components.TipsDialog

internal class ResetTrafficTipsAction(private val activity: ProfileActivity) :
  (TipsDialog) -> Unit {

  override fun invoke(dialog: TipsDialog) {
    dialog.title(activity.getString(R.string.reset_traffic_tips_title))
    dialog.content(activity.getString(R.string.reset_traffic_tips_content))
    dialog.positive(text = activity.getString(R.string.confirm), onClick = SendOrderSaveAction(activity = activity))
  }
}
