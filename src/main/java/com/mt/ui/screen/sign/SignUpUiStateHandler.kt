/*
 * Reacts to sign-up UI states: an error message is shown as a toast, and success opens a
 * TipsDialog. The dialog's back button leaves through backPressed. Its sign-in-now button returns
 * the new account's email, token, auth data and admin flag to the caller as an OK result, then
 * finishes the activity.
 */
package com.mt.ui.screen.sign

import android.app.Activity
import com.mt.R
import com.mt.ui.components.TipsDialog
import com.mt.ui.state.SignUpUiState
import com.mt.utils.admin
import com.mt.utils.auth
import com.mt.utils.email
import com.mt.utils.toastError
import com.mt.utils.token

class SignUpUiStateHandler(private val activity: SignUpActivity) {
    fun handle(state: SignUpUiState) {
        when (state) {
            is SignUpUiState.INIT -> Unit
            is SignUpUiState.Error -> state.msg.toastError()
            is SignUpUiState.Success -> {
                // A new dialog is built for every Success state delivered.
                TipsDialog(activity)
                    .show { showSignUpSuccessDialog(activity, state, it) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun showSignUpSuccessDialog(activity: SignUpActivity, state: SignUpUiState, dialog: TipsDialog): Any =
            with(dialog) {
                title(activity.getString(R.string.friendly_note))
                content(activity.getString(R.string.sign_up_success_tips))
                negative(activity.getString(R.string.back)) { goBackFromSignUp(activity, it) }
                positive(activity.getString(R.string.sign_in_now)) { finishWithSignUpResult(activity, state, it) }
            }

        @JvmStatic
        fun goBackFromSignUp(activity: SignUpActivity, dialog: TipsDialog): Any = activity.backPressed()

        @JvmStatic
        fun finishWithSignUpResult(activity: SignUpActivity, state: SignUpUiState, dialog: TipsDialog): Any {
            // Precondition: state must be Success, or this cast throws. A missing token or auth
            // value becomes an empty string, and a missing admin flag becomes 0.
            state as SignUpUiState.Success
            // Hand the new account's credentials back to the caller
            activity.setResult(
                Activity.RESULT_OK,
                activity.intent
                    .email(state.email)
                    .token(state.bean.token ?: "")
                    .auth(state.bean.auth_data ?: "")
                    .admin(state.bean.is_admin ?: 0)
            )
            // setResult runs before finish, so the result is already in place when the activity
            // closes.
            return activity.finish()
        }
    }
}
