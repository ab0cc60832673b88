/*
 * Non-cancellable loading dialog whose show and dismiss do nothing when already in that state.
 */
package com.mt.ui.components

import android.app.Activity
import com.mt.R
import com.mt.base.BaseDialog
import com.mt.databinding.DialogLoadingBinding

class LoadingDialog(activity: Activity) :
    BaseDialog<DialogLoadingBinding>(DialogLoadingBinding::inflate, activity, R.style.LoadingDialog) {

    override suspend fun main() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun show(msg: String? = null) {
        if (!isShowing) {
            super.show()
            // Text is set after super.show(); a null or blank message leaves the existing text.
            if (!msg.isNullOrBlank()) {
                binding.tvLoading.text = msg
            }
        }
    }

    override fun show() {
        show(null)
    }

    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
        }
    }
}
