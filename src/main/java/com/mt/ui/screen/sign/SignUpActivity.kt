/*
 * Drives the sign-up screen: main wires the binding and toolbar, starts collectors for the config
 * state, the sign-up state, the code-sending state and the loading intents of two view models,
 * asks for the config, and then handles button requests one at a time. The binding's variables and
 * fields hold other things than their names say, as the class comment maps them, so the checks
 * below read through that map. Sending a verification code starts a countdown whose Job, kept in
 * mCountdown, blocks a second send until it ends, and each tick rewrites the send button's text.
 * Sign-up checks the visible fields in a fixed order and sends one request only when all of them
 * pass.
 */
package com.mt.ui.screen.sign

import android.view.LayoutInflater
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivitySignUpBinding
import com.mt.domain.request.SignRequest
import com.mt.ui.intent.ConfigIntent
import com.mt.ui.intent.SignIntent
import com.mt.ui.state.ConfigState
import com.mt.ui.state.ConfigUiState
import com.mt.ui.state.SendEmailVerifyUiState
import com.mt.ui.state.SignState
import com.mt.ui.state.SignUpUiState
import com.mt.ui.vm.ConfigViewModel
import com.mt.ui.vm.SignViewModel
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.openInBrowser
import com.mt.utils.showDynamicPopup
import com.mt.utils.startCountdownCoroutines
import com.mt.utils.toastError
import com.mt.utils.validateNotEmpty
import kotlinx.coroutines.Job

/**
 * ActivitySignUpBindingImpl keeps each variable in another field: setAgreed -> pwdVisible (code required),
 * setPwdVisible -> loading (invite required), setCodeEnabled -> agreed (email suffixes), setLoading -> showTerms
 * (agreement shown), setShowCode -> codeEnabled (agreed), setShowTerms -> showCode (password shown),
 * setTitle -> the send button's text, setMessage -> the email suffix. Its pwdEdit is the email field,
 * emailEdit the code, codeEdit the password and confirmPwdEdit the invite code.
 */
class SignUpActivity : BaseActivity<ActivitySignUpBinding, SignUpActivity.Request>({ inflateBinding(it) }) {

    // Actions that the loop at the end of main handles, one at a time.
    enum class Request { SendEmailCode, ToggleEmailSuffix, ToggleAgreement, TogglePwdLook, OpenTermsUse, OpenPrivacyPolicy }

    // Created on first use with no locking, because of LazyThreadSafetyMode.NONE, so the first
    // access must not race between threads.
    val mViewModel by lazy(LazyThreadSafetyMode.NONE) { SignUpViewModelProvider(this, null, null, null)() as SignViewModel }
    val mConfigViewModel by lazy(LazyThreadSafetyMode.NONE) {
        SignUpConfigViewModelProvider(this, null, null, null)() as ConfigViewModel
    }
    // Suffixes offered by the ToggleEmailSuffix popup; nothing in this class adds to the list, it
    // only reads it.
    val mEmailSuffixList = ArrayList<String>()
    // The running send-code countdown, or null before the first send; onSendCodeClick reads
    // isActive, so a finished Job lets a new send through.
    private var mCountdown: Job? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun main() {
        binding.setActivity(this)
        applyStatus()
        applyToolbar(left = { SignUpThunk(this, 2)() }, rightIcon = R.drawable.ic_yes, right = { SignUpThunk(this, 1)() })
        // The send button starts with the plain send text; onCountdownTick puts the same text back
        // when the count reaches zero.
        binding.setTitle(getString(R.string.send))
        // Per the class comment this sets showTerms, the agreement-shown flag. It is true only
        // when the config is loaded and agreements.show is true, so a missing config hides the
        // agreement, and onSignUpClick then skips the agreement check.
        binding.setLoading(ConfigHelper.mtConfig?.agreements?.show == true)

        // Each handler is made once and reused for every state its collector delivers.
        val configHandler = SignUpConfigStateHandler(this)
        mConfigViewModel.collectUiStateFlow(this, ::getConfigUiState) { configHandler.handle(it) }
        val signUpHandler = SignUpUiStateHandler(this)
        mViewModel.collectUiStateFlow(this, ::getSignUpUiState) { signUpHandler.handle(it) }
        mViewModel.collectUiStateFlow(this, ::getSendCodeUiState) {
            // Only a send-code state that codeSent accepts starts the SEND_CODE_SECONDS countdown,
            // and its Job is kept for onSendCodeClick to test.
            if (codeSent(it)) {
                mCountdown = SEND_CODE_SECONDS.startCountdownCoroutines(this, SignUpTipsFunction(this, 3) as (Int) -> Unit)
            }
        }
        // Only Loading intents reach showLoading here; these two collectors pass over every other
        // kind of load intent.
        mViewModel.collectLoadIntentFlow(this) { if (it is LoadUiIntent.Loading) showLoading(it) }
        mConfigViewModel.collectLoadIntentFlow(this) { if (it is LoadUiIntent.Loading) showLoading(it) }
        // Sent after the collectors are launched; the answer reaches the config handler through
        // the state collector, not through this call.
        mConfigViewModel.sendUiIntent(ConfigIntent.Config(true))

        // Handles each Request from requests in arrival order, and each branch runs to its end
        // before the next request is taken.
        for (request in requests) when (request) {
            Request.SendEmailCode -> SignUpThunk(this, 0)()
            // Each suffix is paired with its own SignUpSuffixMessageFunction, and the popup is
            // anchored on privacyLink.
            Request.ToggleEmailSuffix ->
                binding.privacyLink.showDynamicPopup(mEmailSuffixList.map { it to SignUpSuffixMessageFunction(this, it) })
            // Flips the agreed flag: per the class comment setShowCode writes codeEnabled, so the
            // new value is the opposite of the current one.
            Request.ToggleAgreement -> binding.setShowCode(!binding.codeEnabled)
            // setShowTerms writes showCode, the password-shown flag, and the password field
            // (codeEdit) then follows it; the flag must be set first because the next line reads
            // it back.
            Request.TogglePwdLook -> {
                binding.setShowTerms(!binding.showCode)
                binding.codeEdit.showPassword(binding.showCode)
            }
            // The links come from the loaded config and are null when the config or its agreements
            // are missing; that null is passed on to openInBrowser.
            Request.OpenTermsUse -> openInBrowser(ConfigHelper.mtConfig?.agreements?.serviceLink)
            Request.OpenPrivacyPolicy -> openInBrowser(ConfigHelper.mtConfig?.agreements?.privacyLink)
        }
    }

    /** The email typed, with the chosen suffix where the panel takes only some. */
    private fun checkedEmail() = binding.pwdEdit.checkedEmail(if (binding.agreed) binding.message ?: "" else "")

    companion object {
        // These return what the Java dispatchers (SignUpThunk, SignUpTipsFunction, ShopDispatchFunction) hand on.
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater): ActivitySignUpBinding = ActivitySignUpBinding.inflate(inflater)

        @JvmStatic
        fun getConfigUiState(state: ConfigState): ConfigUiState = state.configUiState

        @JvmStatic
        fun getSignUpUiState(state: SignState): SignUpUiState = state.signUpUiState

        @JvmStatic
        fun getSendCodeUiState(state: SignState): SendEmailVerifyUiState = state.sendEmailVerifyUiState

        // Returns Unit without sending when a countdown is still running or when checkedEmail
        // gives null. Otherwise it sends one SendEmailVerify intent that carries only the email.
        @JvmStatic
        fun onSendCodeClick(activity: SignUpActivity): Any {
            if (activity.mCountdown?.isActive == true) return Unit
            val email = activity.checkedEmail() ?: return Unit
            return activity.mViewModel.sendUiIntent(SignIntent.SendEmailVerify(SignRequest(email = email)))
        }

        // Checks in this order and stops at the first failure: the email, the code if it is
        // required (pwdVisible), the password, the invite code if it is required (loading), and
        // last the agreement. Example: with showTerms true and codeEnabled false, every field can
        // be filled and still only the read_agree_tips toast shows, and nothing is sent.
        @JvmStatic
        fun onSignUpClick(activity: SignUpActivity): Any = with(activity.binding) {
            val email = activity.checkedEmail() ?: return Unit
            if (pwdVisible && !emailEdit.validateNotEmpty(activity.getString(R.string.input_code_tips))) return Unit
            if (!codeEdit.validateNotEmpty(activity.getString(R.string.input_password_tips))) return Unit
            if (loading && !confirmPwdEdit.validateNotEmpty(activity.getString(R.string.input_invite_code_tips))) return Unit
            if (showTerms && !codeEnabled) return R.string.read_agree_tips.toastError()
            // SignRequest takes its values by position here: the email, then the password text,
            // the code text and the invite text. A field that is not required is sent even when it
            // is empty.
            val request = SignRequest(email, codeEdit.text.toString(), emailEdit.text.toString(), confirmPwdEdit.text.toString())
            activity.mViewModel.sendUiIntent(SignIntent.SignUp(request))
        }

        @JvmStatic
        fun onBackClick(activity: SignUpActivity): Any = activity.backPressed()

        // A tick of 42 gives "42s"; zero or less restores the send text, so the last tick leaves
        // the button as it started.
        @JvmStatic
        fun onCountdownTick(activity: SignUpActivity, tick: Int): Any =
            activity.binding.setTitle(if (tick > 0) "${tick}s" else activity.getString(R.string.send))
    }
}
