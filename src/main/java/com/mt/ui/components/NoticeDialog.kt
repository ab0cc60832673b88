/*
 * Shows a notice dialog that cannot be cancelled, built from one notice entry of the config bean,
 * with string-resource defaults for a title or button label that is null or empty. main() binds
 * the entry and sets the click listeners, and the companion functions are the click targets that
 * end the dialog.
 */
package com.mt.ui.components

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.mt.R
import com.mt.base.BaseDialog
import com.mt.databinding.DialogMtNoticeBinding
import com.mt.domain.bean.MtConfigBean
import com.mt.utils.getString
import com.mt.utils.openInBrowser

class NoticeDialog(
    private val activity: Activity,
    private val bean: MtConfigBean.NoticeListBean,
) : BaseDialog<DialogMtNoticeBinding>(
    { inflater: LayoutInflater -> DialogMtNoticeBinding.inflate(inflater) },
    activity,
    R.style.dialog_tips
) {

    override suspend fun main() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.title = bean.title?.takeIf { it.isNotEmpty() } ?: getString(R.string.default_dialog_title)
        binding.message = bean.content?.takeIf { it.isNotEmpty() } ?: ""
        binding.confirmText = bean.negative?.takeIf { it.isNotEmpty() } ?: getString(R.string.default_dialog_negative)
        binding.cancelText = bean.position?.takeIf { it.isNotEmpty() } ?: getString(R.string.default_dialog_positive)
        // Visibility follows the raw fields, so a null or empty negative or position hides that
        // button even though its label got a default above; if both are empty, the content view is
        // forced visible.
        binding.confirmVisible = bean.negative?.isNotEmpty() ?: false
        binding.contentVisible = bean.position?.isNotEmpty() ?: false
        // Keep at least one button visible
        if (!binding.confirmVisible && !binding.contentVisible) binding.contentVisible = true

        binding.tvConfirm.setOnClickListener(NoticeDialogClickListener(this, 1))
        binding.slContent.setOnClickListener(NoticeDialogClickListener(this, 0))
    }

    companion object {
        // The click targets of NoticeDialogClickListener
        @JvmStatic
        fun setupPositiveButton(dialog: NoticeDialog, view: View) {
            // The link is opened only when positionLink is non-null and non-empty, and the dialog
            // is dismissed either way.
            dialog.bean.positionLink?.takeIf { it.isNotEmpty() }?.let {
                dialog.activity.openInBrowser(it)
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun setupDismissButton(dialog: NoticeDialog, view: View) {
            dialog.dismiss()
        }
    }
}
