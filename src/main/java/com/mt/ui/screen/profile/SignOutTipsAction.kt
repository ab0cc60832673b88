/*
 * Fills a tips dialog with the friendly-note title and sign-out text; the positive button, given
 * no text argument, runs ToLoginAction on click.
 */
package com.mt.ui.screen.profile

import com.mt.R
import com.mt.ui.components.TipsDialog

internal class SignOutTipsAction(private val activity: ProfileActivity) :
  (TipsDialog) -> Unit {

  override fun invoke(tipsDialog: TipsDialog) {
    tipsDialog.title(activity.getString(R.string.friendly_note))
    tipsDialog.content(activity.getString(R.string.sign_out_tips))
    tipsDialog.positive(onClick = ToLoginAction(activity))
  }
}
