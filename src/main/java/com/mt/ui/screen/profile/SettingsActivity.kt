/*
 * Runs the settings screen: at start it fills the binding from the intent's reminder flags, the
 * stored tun stack and access control modes and the current language, then sets its collectors,
 * then handles each request in turn. Stack and access control choices are written to ServiceStore
 * through property references and shown again from the store, so the labels always reflect what
 * was saved. The two reminder switches send their change through UserViewModel, and onUserUpdate
 * either keeps or reverts them. The binding's reminder flags are shared state: sendReminder
 * compares against them, and onUserUpdate rewrites them before moving the switch.
 */
package com.mt.ui.screen.profile

import android.view.LayoutInflater
import android.widget.CompoundButton
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivitySettingsBinding
import com.mt.domain.request.UserUpdateRequest
import com.mt.ui.intent.ConfigIntent
import com.mt.ui.intent.UserIntent
import com.mt.ui.state.ConfigState
import com.mt.ui.state.UserState
import com.mt.ui.state.UserUpdateUiState
import com.mt.ui.state.VersionUiState
import com.mt.ui.vm.ConfigViewModel
import com.mt.ui.vm.UserViewModel
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.checkVersionUpdate
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.openInBrowser
import com.mt.utils.remindExpire
import com.mt.utils.remindTraffic
import com.mt.utils.showDynamicPopup
import com.mt.utils.tg
import com.mt.utils.toastError
import java.util.Locale
import kotlin.jvm.internal.MutablePropertyReference0Impl
import language.AppLocale
import locale.LocaleSettings

/**
 * Settings: language, the tun's network stack, the VPN's access control, the email reminders, the update check
 * and the links. The binding's names don't tell what its views show (its BR ids do): notifySwitch is the expiry
 * reminder, appLockSwitch the traffic reminder, tvVersion the stack mode, tvAccountEmail the access control mode,
 * tvUserName the language; stackModeEnabled shows the access control apps row, adminRowHidden the agreements.
 */
class SettingsActivity : BaseActivity<ActivitySettingsBinding, SettingsActivity.Request>({ inflateBinding(it) }) {

    // Each value is handled once per arrival in the loop over requests at the end of main.
    enum class Request {
        ToggleLanguage, ToggleStackMode, ToggleAccessControl, OpenAccessControl, ChangePassword,
        CheckVersion, JoinTgGroup, OpenTerms, OpenPrivacyPolicy, ReleaseDate
    }

    internal val mViewModel: UserViewModel by lazy(LazyThreadSafetyMode.NONE, UserViewModelProvider(this, null, null, null))
    private val mConfigViewModel: ConfigViewModel by lazy(LazyThreadSafetyMode.NONE, ConfigViewModelProvider(this, null, null, null))
    // Created on first use; both the popups and the show methods read and write this one store.
    private val store by lazy { ServiceStore(this) }

    override suspend fun main() {
        binding.setActivity(this)
        applyStatus()
        applyToolbar()
        // The switch starts on only when the intent's value is exactly 1; any other value leaves
        // it off.
        binding.setNotifyEnabled(intent.remindExpire == 1)
        binding.setAppLockEnabled(intent.remindTraffic == 1)
        // The row is visible only for a non-blank link, the same value JoinTgGroup later opens.
        binding.setTgGroupVisible(!intent.tg.isNullOrBlank())
        // True only when the config is loaded and agreements.show is true; a missing config or a
        // null show gives false.
        binding.setAdminRowHidden(ConfigHelper.mtConfig?.agreements?.show == true)
        // The saved modes are shown before any request is handled, so the popups open over the
        // current choice.
        showStackMode()
        showAccessControlMode()
        binding.setUserName(getString(languageName()))
        // The indexes pick the case inside SettingsToggleListener; the listeners are set after the
        // initial flags so the start values are not sent as changes.
        binding.notifySwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 0))
        binding.appLockSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 1))

        // Applies or reverts a reminder switch once the panel answers its update.
        mViewModel.collectUiStateFlow(this, ::selectUserUiState) { onUserUpdate(it) }
        // Only a successful version answer is acted on; INIT and error states are ignored here.
        mConfigViewModel.collectUiStateFlow(this, ::selectConfigUiState) {
            if (it is VersionUiState.Success) checkVersionUpdate(it.bean, it.showTips)
        }
        mViewModel.collectLoadIntentFlow(this) { onLoadIntent(it) }
        mConfigViewModel.collectLoadIntentFlow(this) { onLoadIntent(it) }

        // The setup above must run first, so that the labels, flags and collectors are in place
        // before any request is acted on.
        for (request in requests) when (request) {
            // Each pair is a popup label and the action run when that label is picked.
            Request.ToggleLanguage -> binding.tvUserName.showDynamicPopup(
                listOf(
                    getString(R.string.auto_system) to LanguageToggleDefault(this),
                    getString(R.string.english) to LanguageToggleEnglish(this),
                    getString(R.string.chinese_simplified) to LanguageToggleSimplifiedChinese(this),
                )
            )
            // The strings written must match the ones showStackMode tests: "gvisor" and "mixed"
            // are matched, and anything else reads back as system.
            Request.ToggleStackMode -> binding.tvVersion.showDynamicPopup(
                listOf(
                    getString(R.string.tun_stack_system) to { setStackMode(TunStackModeProperty1(store), "system") },
                    getString(R.string.tun_stack_gvisor) to { setStackMode(TunStackModeProperty2(store), "gvisor") },
                    getString(R.string.tun_stack_mixed) to { setStackMode(TunStackModeProperty3(store), "mixed") },
                )
            )
            // Picking a mode also refreshes the apps row through showAccessControlMode.
            Request.ToggleAccessControl -> binding.tvAccountEmail.showDynamicPopup(
                listOf(
                    getString(R.string.allow_all_apps) to { setAccessControlMode(AccessControlModeProperty1(store), AccessControlMode.AcceptAll) },
                    getString(R.string.allow_selected_apps) to { setAccessControlMode(AccessControlModeProperty2(store), AccessControlMode.AcceptSelected) },
                    getString(R.string.deny_selected_apps) to { setAccessControlMode(AccessControlModeProperty3(store), AccessControlMode.DenySelected) },
                )
            )
            Request.ChangePassword -> startActivity(ChangePwdActivity::class.intent)
            Request.CheckVersion -> mConfigViewModel.sendUiIntent(ConfigIntent.Version(true))
            Request.JoinTgGroup -> openInBrowser(intent.tg)
            Request.OpenTerms -> openInBrowser(ConfigHelper.mtConfig?.agreements?.serviceLink)
            Request.OpenPrivacyPolicy -> openInBrowser(ConfigHelper.mtConfig?.agreements?.privacyLink)
            // Nothing shows the release row
            Request.OpenAccessControl -> startActivity(AccessControlActivity::class.intent)
            Request.ReleaseDate -> {}
        }
    }

    /** Follows the system's language, or switches the app to [locale]; the app then recreates its screens. */
    fun toggleLanguage(isFollowSystem: Boolean = false, locale: Locale? = null) {
        // A null locale is what follows the system here; with isFollowSystem false and no locale,
        // null is passed as well.
        AppLocale.setAppLocale(this, if (isFollowSystem) null else locale)
    }

    // Following the system is checked first; otherwise only an English app locale gives the
    // English label, and every other language gives the simplified Chinese label.
    private fun languageName(): Int = when {
        LocaleSettings.isFollowSystem(this) -> R.string.auto_system
        AppLocale.appLocale(this).language == Locale.ENGLISH.language -> R.string.english
        else -> R.string.chinese_simplified
    }

    private fun setStackMode(property: MutablePropertyReference0Impl, mode: String) {
        // The reference decides which store field is written; the label is then re-read from
        // store.tunStackMode, so it shows what the store actually holds.
        property.set(mode)
        showStackMode()
    }

    // Any unknown or missing stored value falls to the system label.
    private fun showStackMode() = binding.setVersionName(
        getString(
            when (store.tunStackMode) {
                "gvisor" -> R.string.tun_stack_gvisor
                "mixed" -> R.string.tun_stack_mixed
                else -> R.string.tun_stack_system
            }
        )
    )

    private fun setAccessControlMode(property: MutablePropertyReference0Impl, mode: AccessControlMode) {
        property.set(mode)
        showAccessControlMode()
    }

    private fun showAccessControlMode() {
        // Read once so the label and the apps row are decided from the same value.
        val mode = store.accessControlMode
        binding.setAccountEmail(
            getString(
                when (mode) {
                    AccessControlMode.AcceptAll -> R.string.allow_all_apps
                    AccessControlMode.AcceptSelected -> R.string.allow_selected_apps
                    AccessControlMode.DenySelected -> R.string.deny_selected_apps
                }
            )
        )
        // The apps row is shown only for AcceptSelected and DenySelected.
        binding.setStackModeEnabled(mode != AccessControlMode.AcceptAll)
    }

    /** A reminder switch's change was sent: keep it when the panel took it, else put the switch back. */
    private fun onUserUpdate(state: UserUpdateUiState) {
        // INIT returns without touching either switch; a rejected Success and an Error both fall
        // back to oldChecked, and an Error first toasts its message.
        val (button, checked) = when (state) {
            is UserUpdateUiState.INIT -> return
            is UserUpdateUiState.Success -> state.cb to if (state.success) state.cb.isChecked else state.oldChecked
            is UserUpdateUiState.Error -> state.msg.toastError().let { state.cb to state.oldChecked }
        }
        // Chosen by identity: any button that is not notifySwitch updates the traffic flag. The
        // flag is set before the switch moves, so if the move fires the listener again, checked
        // equals shown and sendReminder sends nothing.
        if (button === binding.notifySwitch) binding.setNotifyEnabled(checked) else binding.setAppLockEnabled(checked)
        button.isChecked = checked
    }

    /** Sends one reminder flag, unless the switch only shows what the screen already holds. */
    private fun sendReminder(button: CompoundButton, checked: Boolean, shown: Boolean, request: UserUpdateRequest) {
        // Example: shown is false and the user turns the switch on, so checked is true and a
        // request is sent with shown as the old state; if the change then fails, onUserUpdate puts
        // the switch back to false.
        if (checked == shown) return
        mViewModel.sendUiIntent(UserIntent.UserUpdate(button, shown, request))
    }

    companion object {
        // These return what the Java dispatchers (SettingsToggleListener, ProfileItemMapper) hand on.
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater): ActivitySettingsBinding = ActivitySettingsBinding.inflate(inflater)

        @JvmStatic
        fun selectUserUiState(state: UserState): UserUpdateUiState = state.userUpdateUiState

        @JvmStatic
        fun selectConfigUiState(state: ConfigState): VersionUiState = state.versionUiState

        /** SettingsToggleListener's case 0: the expiry email reminder. */
        @JvmStatic
        fun onAutoConnectChanged(activity: SettingsActivity, button: CompoundButton, checked: Boolean) =
            activity.sendReminder(button, checked, activity.binding.mNotifyEnabled, UserUpdateRequest(remind_expire = if (checked) 1 else 0))

        /** SettingsToggleListener's other case: the traffic email reminder. */
        @JvmStatic
        fun onBypassChanged(activity: SettingsActivity, button: CompoundButton, checked: Boolean) =
            activity.sendReminder(button, checked, activity.binding.mAppLockEnabled, UserUpdateRequest(remind_traffic = if (checked) 1 else 0))
    }
}
