/*
 * Helpers shared by the sign-in and reset-password screens: the loading dialog, password
 * visibility, email checking with an error shown on the field, and the toast and result of an
 * email-code request. They hold no state. SEND_CODE_SECONDS sets the length of the countdown that
 * ResetPwdActivity starts after a code is sent.
 */
package com.mt.ui.screen.sign

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.ui.state.SendEmailVerifyUiState
import com.mt.utils.isEmail
import com.mt.utils.showError
import com.mt.utils.textFocusEnd
import com.mt.utils.toastError
import com.mt.utils.toastSuccess
import com.mt.utils.validateNotEmpty

/** Seconds before another email code may be asked for. */
internal const val SEND_CODE_SECONDS = 60

/** Shows the loading dialog while a sign request runs. */
internal fun BaseActivity<*, *>.showLoading(intent: LoadUiIntent.Loading) =
    if (intent.show) loadingDialog.show(intent.text) else loadingDialog.dismiss()

/** Shows or hides the password typed in this field. */
internal fun EditText.showPassword(show: Boolean) {
    // HideReturnsTransformationMethod shows the plain text, and PasswordTransformationMethod masks
    // it.
    transformationMethod = if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    textFocusEnd()
}

/** The email typed in this field, followed by [suffix]; null after the field shows why it can't be used. */
internal fun EditText.checkedEmail(suffix: String = ""): String? {
    // An empty field shows the email prompt and gives null.
    if (!validateNotEmpty(context.getString(R.string.input_email_tips))) return null
    // Trimmed before the suffix is added, so the suffix is part of what isEmail checks.
    val email = text.toString().trim() + suffix
    // A malformed email shows the format error on the field and gives null.
    if (!email.isEmail()) return null.also { showError(context.getString(R.string.incorrect_email_format)) }
    return email
}

/** Tells how asking for the email code went; true when the code was sent. */
internal fun codeSent(state: SendEmailVerifyUiState): Boolean {
    // INIT stays quiet; a Success with success false and an Error both toast a failure.
    when (state) {
        is SendEmailVerifyUiState.INIT -> {}
        is SendEmailVerifyUiState.Success ->
            if (state.success) R.string.send_code_success.toastSuccess() else R.string.send_failed.toastError()
        is SendEmailVerifyUiState.Error -> state.msg.toastError()
    }
    // True only for a Success whose success flag is set, so a failed send never starts the
    // countdown.
    return state is SendEmailVerifyUiState.Success && state.success
}
