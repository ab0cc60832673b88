/*
 * Handles each reset password UI state as it arrives. The initial state does nothing, and an error
 * state shows its message as an error toast. A success state shows a generic error toast if its
 * flag is false; otherwise it shows a tips dialog. The companion functions fill that dialog, and
 * its only button closes the activity.
 */
package com.mt.ui.screen.sign

import com.mt.R
import com.mt.ui.components.TipsDialog
import com.mt.ui.state.ResetPwdUiState
import com.mt.utils.toastError

// Reacts to reset password state changes
class ResetPwdStateCollector(
    private val activity: ResetPwdActivity
) : suspend (ResetPwdUiState) -> Unit {
    override suspend fun invoke(state: ResetPwdUiState) {
        when (state) {
            is ResetPwdUiState.INIT -> {
            }

            is ResetPwdUiState.Success -> {
                // A Success state with a false flag is treated as a failure, and returning here
                // stops the dialog from being shown.
                if (!state.success) {
                    activity.getString(R.string.reset_password_error_tips).toastError()
                    return
                }

                val dialog = TipsDialog(activity)
                dialog.show { showResetSuccessDialog(activity, dialog) }
            }

            is ResetPwdUiState.Error -> {
                state.msg.toastError()
            }
        }
    }

    companion object {
        @JvmStatic
        fun showResetSuccessDialog(activity: ResetPwdActivity, dialog: TipsDialog): Any {
            dialog.title(activity.getString(R.string.friendly_note))
            dialog.content(activity.getString(R.string.reset_password_success_tips))
            // Hiding the negative button leaves going to sign-in as the only choice, and taking it
            // finishes the activity.
            dialog.hideNegative()
            return dialog.positive(activity.getString(R.string.sign_in_go)) { finishActivity(activity, dialog) }
        }

        @JvmStatic
        fun finishActivity(activity: ResetPwdActivity, dialog: TipsDialog): Any = activity.finish()
    }
}
