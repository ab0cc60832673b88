/*
 * Turns each config UI state into screen changes. An error opens a TipsDialog offering retry or
 * back. A success copies the config bean's flags and email suffix whitelist into the activity's
 * binding. The companion functions are the dialog callbacks: retry resends
 * ConfigIntent.Config(true) to the activity's config view model, so a new state comes back through
 * handle.
 */
package com.mt.ui.screen.sign

import com.mt.R
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.ConfigIntent
import com.mt.ui.state.ConfigUiState
import com.mt.utils.email

class SignUpConfigStateHandler(private val activity: SignUpActivity) {
    fun handle(state: ConfigUiState) {
        when (state) {
            is ConfigUiState.INIT -> Unit
            is ConfigUiState.ConfigError -> TipsDialog(activity)
                .show { showConfigErrorDialog(state, activity, it) }

            is ConfigUiState.ConfigSuccess -> {
                val binding = activity.binding
                binding.setAgreed(state.bean.is_email_verify == 1)
                binding.setPwdVisible(state.bean.is_invite_force == 1)
                // The code flag is on only when the whitelist arrives as an ArrayList; any other
                // type, null included, turns it off.
                binding.setCodeEnabled(state.bean.email_whitelist_suffix is ArrayList<*>)
                if (!binding.agreed) binding.pwdEdit.setText(activity.intent.email)
                val emailSuffix = state.bean.email_whitelist_suffix
                (emailSuffix as? ArrayList<*>)?.forEach {
                    activity.mEmailSuffixList.add("@${it}")
                }
                // Shows the first suffix, @a.com in that example, or null when the list is empty.
                binding.setMessage(activity.mEmailSuffixList.getOrNull(0))
            }
        }
    }

    companion object {
        @JvmStatic
        fun showConfigErrorDialog(state: ConfigUiState, activity: SignUpActivity, dialog: TipsDialog): Any =
            with(dialog) {
                // Precondition: state must be ConfigError, or this cast throws.
                content((state as ConfigUiState.ConfigError).msg)
                positive(activity.getString(R.string.retry)) { retryConfigLoad(activity, it) }
                negative { goBackFromConfigError(activity, it) }
            }

        @JvmStatic
        fun retryConfigLoad(activity: SignUpActivity, dialog: TipsDialog): Any =
            activity.mConfigViewModel.sendUiIntent(ConfigIntent.Config(true))

        @JvmStatic
        fun goBackFromConfigError(activity: SignUpActivity, dialog: TipsDialog): Any = activity.backPressed()
    }
}
