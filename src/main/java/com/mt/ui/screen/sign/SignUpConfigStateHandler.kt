package com.mt.ui.screen.sign

import com.mt.R
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.ConfigIntent
import com.mt.ui.state.ConfigUiState
import com.mt.utils.getEmail

class SignUpConfigStateHandler(private val activity: SignUpActivity) {
    fun handle(state: ConfigUiState) {
        when (state) {
            is ConfigUiState.INIT -> Unit
            is ConfigUiState.ConfigError -> TipsDialog(activity)
                .show {
                    content(state.msg)
                    positive(activity.getString(R.string.retry)) {
                        activity.mConfigViewModel.sendUiIntent(ConfigIntent.Config(true))
                    }
                    negative { activity.backPressed() }
                }

            is ConfigUiState.ConfigSuccess -> {
                val binding = activity.binding
                binding.agreed = state.bean.is_email_verify == 1
                binding.pwdVisible = state.bean.is_invite_force == 1
                binding.codeEnabled = state.bean.email_whitelist_suffix is ArrayList<*>
                if (!binding.agreed) binding.pwdEdit.setText(activity.intent.getEmail())
                val emailSuffix = state.bean.email_whitelist_suffix
                (emailSuffix as? ArrayList<*>)?.forEach {
                    activity.mEmailSuffixList.add("@${it}")
                }
                binding.setMessage(activity.mEmailSuffixList.getOrNull(0))
            }
        }
    }
}
