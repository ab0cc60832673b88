/*
 * Signs a user in with email and password. On success it stores the token, auth data, admin flag
 * and email, then opens MainActivity and closes itself. It loads the app config to show its
 * description and to decide whether the agreements must be accepted, fills in the last email used,
 * and offers a language popup, sign-up, password reset and the agreement links. Taps arrive as
 * Request values in main's loop, and back presses are counted by mPressHandler rather than closing
 * the screen. A sign-up that returns a result goes through the same signedIn step.
 */
package com.mt.ui.screen.sign

import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.github.kr328.clash.common.util.intent
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.databinding.ActivitySignInBinding
import com.mt.domain.bean.SignBean
import com.mt.domain.request.SignRequest
import com.mt.ui.intent.ConfigIntent
import com.mt.ui.intent.SignIntent
import com.mt.ui.screen.MainActivity
import com.mt.ui.state.ConfigState
import com.mt.ui.state.ConfigUiState
import com.mt.ui.state.SignInUiState
import com.mt.ui.state.SignState
import com.mt.ui.vm.ConfigViewModel
import com.mt.ui.vm.SignViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.MultiPressHandler
import com.mt.utils.admin
import com.mt.utils.applyStatus
import com.mt.utils.auth
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.email
import com.mt.utils.ifOk
import com.mt.utils.openInBrowser
import com.mt.utils.showDynamicPopup
import com.mt.utils.toastError
import com.mt.utils.toastInfo
import com.mt.utils.token
import com.mt.utils.validateNotEmpty
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import language.AppLocale

class SignInActivity : BaseActivity<ActivitySignInBinding, SignInActivity.Request>({ inflateBinding(it) }) {

    enum class Request { SignIn, TogglePwdLook, ToggleAgreement, ToggleLanguage, OpenSignUp, OpenForgetPwd, OpenTermsUse, OpenPrivacyPolicy }

    // Both view models are created lazily, without synchronisation.
    private val mViewModel: SignViewModel by lazy(LazyThreadSafetyMode.NONE, SignInSignViewModelProducer(this, null, null, null))
    private val mConfigViewModel: ConfigViewModel by lazy(LazyThreadSafetyMode.NONE, SignInConfigViewModelProducer(this, null, null, null))
    // Counts back presses; start in main gives it the tick handler and the exit action.
    private val mPressHandler = MultiPressHandler(this)

    override suspend fun main() {
        binding.setActivity(this)
        applyStatus()
        // Only the language code is compared, so any Chinese locale, traditional included, shows
        // the simplified label.
        val chinese = AppLocale.appLocale(this).language == Locale.CHINESE.language
        binding.setTitle(getString(if (chinese) R.string.chinese_simplified else R.string.english))
        // The version variable holds the current calendar year as text.
        binding.setVersion(Calendar.getInstance().get(Calendar.YEAR).toString())
        // True only when the config says so. Without a config, the agreements are hidden and need
        // not be accepted.
        binding.setShowExtras(ConfigHelper.mtConfig?.agreements?.show == true)
        // Pre-filled with the email saved by the last sign-in.
        binding.emailEdit.setText(ConfigHelper.getLastLoggedEmail())
        // Back twice to leave the app
        mPressHandler.start(onPress = ::handleTick) { ActivityManager.exit(this) }
        // Back presses are only recorded, so the default finish does not happen; leaving goes
        // through the lambda given to start, which calls ActivityManager.exit.
        onBackPressedDispatcher.addCallback(this) { mPressHandler.recordPress() }

        mConfigViewModel.collectUiStateFlow(this, ::getConfigUiState) {
            // Only a successful config changes the message.
            if (it is ConfigUiState.ConfigSuccess) binding.setMessage(it.bean.app_description)
        }
        // A success stores the account; an error toasts its message.
        mViewModel.collectUiStateFlow(this, ::getSignInUiState) {
            when (it) {
                is SignInUiState.INIT -> {}
                is SignInUiState.Success -> signedIn(it.bean, it.email)
                is SignInUiState.Error -> it.msg.toastError()
            }
        }
        mViewModel.collectLoadIntentFlow(this) { if (it is LoadUiIntent.Loading) showLoading(it) }
        // The config is requested after its collector is set up.
        mConfigViewModel.sendUiIntent(ConfigIntent.Config())

        for (request in requests) when (request) {
            Request.SignIn -> signIn()
            Request.TogglePwdLook -> {
                // pwdVisible is flipped first and the field follows the new value.
                binding.setPwdVisible(!binding.pwdVisible)
                binding.pwdEdit.showPassword(binding.pwdVisible)
            }
            Request.ToggleAgreement -> binding.setAgreed(!binding.agreed)
            // Each popup entry pairs a label with the toggle it runs.
            Request.ToggleLanguage -> binding.titleView.showDynamicPopup(
                listOf(
                    getString(R.string.english) to EnglishLanguageToggle(this),
                    getString(R.string.chinese_simplified) to SimplifiedChineseToggle(this),
                )
            )
            Request.OpenSignUp -> SignInThunk(this, 0).invoke()
            Request.OpenForgetPwd -> SignInThunk(this, 1).invoke()
            // Both links come from the app config and are null when it isn't loaded.
            Request.OpenTermsUse -> openInBrowser(ConfigHelper.mtConfig?.agreements?.serviceLink)
            Request.OpenPrivacyPolicy -> openInBrowser(ConfigHelper.mtConfig?.agreements?.privacyLink)
        }
    }

    /** Follows the system's language, or switches the app to [locale]. */
    fun toggleLanguage(isFollowSystem: Boolean = false, locale: Locale? = null) {
        // Following the system passes a null locale.
        AppLocale.setAppLocale(this, if (isFollowSystem) null else locale)
    }

    private fun signIn() {
        // Checks the email, then the password, then the agreement; the first failure stops here.
        // The password is sent as typed, without trimming.
        val email = binding.emailEdit.checkedEmail() ?: return
        if (!binding.pwdEdit.validateNotEmpty(getString(R.string.input_password_tips))) return
        // The agreement is required only while the extras are shown.
        if (binding.showExtras && !binding.agreed) return R.string.read_agree_tips.toastError()
        val request = SignRequest(email = email, password = binding.pwdEdit.text.toString())
        mViewModel.sendUiIntent(SignIntent.SignIn(request))
    }

    /** Keeps the account and opens the main screen. */
    private fun signedIn(bean: SignBean, email: String?) {
        UserHelper.token(bean.token)
        // Missing auth data is stored as an empty string, and admin is true only when is_admin is
        // 1.
        UserHelper.auth(bean.auth_data ?: "")
        UserHelper.admin(bean.is_admin == 1)
        // Saved so that the next sign-in screen can fill it in.
        ConfigHelper.lastLoggedEmail(email)
        startActivity(MainActivity::class.intent)
        // Finishing means going back from MainActivity doesn't return to sign-in.
        finish()
    }

    companion object {
        // These return what the Java dispatchers (SignInThunk, ShopDispatchFunction) hand on.
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater): ActivitySignInBinding = ActivitySignInBinding.inflate(inflater)

        /**
         * Selectors given to collectUiStateFlow in main.
         */
        @JvmStatic
        fun getConfigUiState(state: ConfigState): ConfigUiState = state.configUiState

        @JvmStatic
        fun getSignInUiState(state: SignState): SignInUiState = state.signInUiState

        /** A back press: [remaining] presses are still needed to leave. */
        @JvmStatic
        fun handleTick(remaining: Int): Any = if (remaining > 0) R.string.press_again_exit.toastInfo() else Unit

        /** Opens sign-up; an account made there comes back signed in. */
        @JvmStatic
        fun onSignUpClick(activity: SignInActivity): Any = activity.launch {
            // The trimmed email is passed on so that sign-up starts with it.
            val input = SignUpActivity::class.intent.email(activity.binding.emailEdit.text.toString().trim())
            // Suspends in the launched coroutine until sign-up returns. ifOk runs only for an OK
            // result, and a null data intent is ignored.
            activity.startActivityForResult(ActivityResultContracts.StartActivityForResult(), input).ifOk { data ->
                if (data != null) activity.signedIn(SignBean(data.token, data.auth, data.admin), data.email)
            }
        }

        /**
         * Passes the trimmed email for the reset screen to pre-fill.
         */
        @JvmStatic
        fun onForgotPwdClick(activity: SignInActivity): Any =
            activity.startActivity(ResetPwdActivity::class.intent.email(activity.binding.emailEdit.text.toString().trim()))
    }
}

