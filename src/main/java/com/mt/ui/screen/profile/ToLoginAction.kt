/*
 * On the dialog's positive click, sends the user to login through ActivityManager with showTips
 * false.
 */
package com.mt.ui.screen.profile

import com.mt.ui.components.TipsDialog
import com.mt.utils.ActivityManager

internal class ToLoginAction(private val activity: ProfileActivity) :
  (TipsDialog) -> Unit {

  override fun invoke(tipsDialog: TipsDialog) {
    ActivityManager.toLogin(activity = activity, showTips = false)
  }
}
