/*
 * Resets a forgotten password by email. A send-code request starts a countdown, and a reset
 * request carries the email, the code and the new password typed twice. The toolbar buttons and
 * the SendEmailCode request run ResetPwdThunk with different indices. The reset and send-code
 * states and the loading flow are collected before any request is handled, and mCountdown is
 * shared between the countdown and the send handler.
 */
package com.mt.ui.screen.sign

import android.view.LayoutInflater
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.databinding.ActivityResetPwdBinding
import com.mt.domain.request.SignRequest
import com.mt.ui.intent.SignIntent
import com.mt.ui.state.ResetPwdUiState
import com.mt.ui.state.SendEmailVerifyUiState
import com.mt.ui.state.SignState
import com.mt.ui.vm.SignViewModel
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.email
import com.mt.utils.showError
import com.mt.utils.startCountdownCoroutines
import com.mt.utils.validateNotEmpty
import kotlinx.coroutines.Job

/**
 * The binding's etConfirmPassword is the email field and its etPhone the second password field; its variables
 * enabled and loading show the two passwords, currentText is the send button's text.
 */
class ResetPwdActivity : BaseActivity<ActivityResetPwdBinding, ResetPwdActivity.Request>({ inflateBinding(it) }) {

    enum class Request { SendEmailCode, TogglePwdLook, TogglePwdLookAgain }

    // Created lazily, without synchronisation.
    private val mViewModel: SignViewModel by lazy(LazyThreadSafetyMode.NONE, ResetPwdSignViewModelProducer(this, null, null, null))
    // The running countdown; while it is active, onSendCodeClick returns without sending.
    private var mCountdown: Job? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun main() {
        binding.setActivity(this)
        applyStatus()
        // The left button runs ResetPwdThunk with index 2; the check icon on the right runs it
        // with index 1.
        applyToolbar(left = { ResetPwdThunk(this, 2)() }, rightIcon = R.drawable.ic_yes, right = { ResetPwdThunk(this, 1)() })
        // The send button's text until a countdown replaces it.
        binding.setCurrentText(getString(R.string.send))
        // Pre-filled with the email passed in the intent, for example by SignInActivity's
        // forgot-password click.
        binding.etConfirmPassword.setText(intent.email)

        mViewModel.collectUiStateFlow(this, ::getResetPwdUiState, ResetPwdStateCollector(this))
        mViewModel.collectUiStateFlow(this, ::getSendCodeUiState) {
            // codeSent toasts the outcome. Only a real send starts the SEND_CODE_SECONDS
            // countdown, whose job replaces mCountdown and blocks further sends until it ends.
            if (codeSent(it)) {
                mCountdown = SEND_CODE_SECONDS.startCountdownCoroutines(this, ResetPwdTipsFunction(this, 2) as (Int) -> Unit)
            }
        }
        // Only Loading is shown; other load intents are ignored on this screen.
        mViewModel.collectLoadIntentFlow(this) { if (it is LoadUiIntent.Loading) showLoading(it) }

        for (request in requests) when (request) {
            Request.SendEmailCode -> ResetPwdThunk(this, 0)()
            Request.TogglePwdLook -> {
                // The flag is flipped first and the field then follows the new value; the repeat
                // field below works the same way with mLoading.
                binding.setEnabled(!binding.mEnabled)
                binding.etPassword.showPassword(binding.mEnabled)
            }
            Request.TogglePwdLookAgain -> {
                binding.setLoading(!binding.mLoading)
                binding.etPhone.showPassword(binding.mLoading)
            }
        }
    }

    companion object {
        // These return what the Java dispatchers (ResetPwdThunk, ResetPwdTipsFunction, ShopDispatchFunction) hand on.
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater): ActivityResetPwdBinding = ActivityResetPwdBinding.inflate(inflater)

        @JvmStatic
        fun getResetPwdUiState(state: SignState): ResetPwdUiState = state.resetPwdUiState

        @JvmStatic
        fun getSendCodeUiState(state: SignState): SendEmailVerifyUiState = state.sendEmailVerifyUiState

        /**
         * Returns Unit without sending while a countdown runs, or when the email is blank or
         * malformed, in which case checkedEmail has already shown the reason on the field.
         */
        @JvmStatic
        fun onSendCodeClick(activity: ResetPwdActivity): Any {
            if (activity.mCountdown?.isActive == true) return Unit
            val email = activity.binding.etConfirmPassword.checkedEmail() ?: return Unit
            return activity.mViewModel.sendUiIntent(SignIntent.SendEmailVerify(SignRequest(email = email)))
        }

        /**
         * Checks the email, the code, the new password and its repeat in that order, and stops at
         * the first failure, which shows its own error. The passwords must match exactly without
         * trimming, while the email is trimmed: "abc" and "abc " are reported as not matching.
         */
        @JvmStatic
        fun onResetClick(activity: ResetPwdActivity): Any = with(activity.binding) {
            val email = etConfirmPassword.checkedEmail() ?: return Unit
            if (!etCode.validateNotEmpty(activity.getString(R.string.input_code_tips))) return Unit
            if (!etPassword.validateNotEmpty(activity.getString(R.string.input_new_password_tips))) return Unit
            if (!etPhone.validateNotEmpty(activity.getString(R.string.input_new_password_again_tips))) return Unit
            if (etPassword.text.toString() != etPhone.text.toString()) {
                return etPhone.showError(activity.getString(R.string.two_passwords_no_match))
            }
            val request = SignRequest(email, etPassword.text.toString(), etCode.text.toString())
            activity.mViewModel.sendUiIntent(SignIntent.ResetPwd(request))
        }

        @JvmStatic
        fun onBackClick(activity: ResetPwdActivity): Any = activity.backPressed()

        /**
         * A tick of 42 shows "42s", and 0 or below puts the send label back. The button stays
         * tappable; only an active mCountdown blocks resending.
         */
        @JvmStatic
        fun onCountdownTick(activity: ResetPwdActivity, tick: Int): Any =
            activity.binding.setCurrentText(if (tick > 0) "${tick}s" else activity.getString(R.string.send))
    }
}
