/*
 * Shows styled toasts through the com.hjq.toast Toaster. There are eight extensions, one for each
 * of four severities on a String and on a string resource id. Each one builds a fresh ToastParams
 * with the text and a CustomToastStyle, then hands it to Toaster.show. Only the layout differs
 * between severities: the gravity, the 0 x offset and the 100.dp y offset are the same in all
 * eight.
 */
package com.mt.utils

import android.view.Gravity
import androidx.annotation.StringRes
import com.hjq.toast.ToastParams
import com.hjq.toast.style.CustomToastStyle
import com.mt.R

fun String.toastError() {
    val params = ToastParams()
    params.text = this
    // The layout resource decides the look of each severity, so changing error styling means
    // editing toast_error rather than this call.
    params.style = CustomToastStyle(R.layout.toast_error, Gravity.BOTTOM, 0, 100.dp)
    com.hjq.toast.Toaster.show(params)
}

fun String.toastInfo() {
    val params = ToastParams()
    params.text = this
    params.style = CustomToastStyle(R.layout.toast_info, Gravity.BOTTOM, 0, 100.dp)
    com.hjq.toast.Toaster.show(params)
}

fun String.toastSuccess() {
    val params = ToastParams()
    params.text = this
    params.style = CustomToastStyle(R.layout.toast_success, Gravity.BOTTOM, 0, 100.dp)
    com.hjq.toast.Toaster.show(params)
}

fun String.toastWarning() {
    val params = ToastParams()
    params.text = this
    params.style = CustomToastStyle(R.layout.toast_warning, Gravity.BOTTOM, 0, 100.dp)
    com.hjq.toast.Toaster.show(params)
}

fun @receiver:StringRes Int.toastError() {
    val params = ToastParams()
    params.text = this.string
    params.style = CustomToastStyle(R.layout.toast_error, Gravity.BOTTOM, 0, 100.dp)
    com.hjq.toast.Toaster.show(params)
}

fun @receiver:StringRes Int.toastInfo() {
    val params = ToastParams()
    params.text = this.string
    params.style = CustomToastStyle(R.layout.toast_info, Gravity.BOTTOM, 0, 100.dp)
    com.hjq.toast.Toaster.show(params)
}

fun @receiver:StringRes Int.toastSuccess() {
    val params = ToastParams()
    params.text = this.string
    params.style = CustomToastStyle(R.layout.toast_success, Gravity.BOTTOM, 0, 100.dp)
    com.hjq.toast.Toaster.show(params)
}

fun @receiver:StringRes Int.toastWarning() {
    val params = ToastParams()
    params.text = this.string
    params.style = CustomToastStyle(R.layout.toast_warning, Gravity.BOTTOM, 0, 100.dp)
    com.hjq.toast.Toaster.show(params)
}
