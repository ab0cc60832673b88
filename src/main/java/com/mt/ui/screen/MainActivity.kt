/*
 * Runs the main connection screen. main sets up the binding, the back-press handler, the state
 * collectors, a periodic status poll and the notice dialogs, asks once for the subscription, then
 * serves requests one at a time. A connect request shows a loading dialog and asks for the
 * subscription again. commitSub (reached directly or through customizeSub) writes it into the
 * active profile and starts the service, launching the consent screen through mVpnPermission when
 * the start returns an intent. Only refreshStatus reads the service's state for display, so the
 * switch, timer, node name and delay follow the service on the next poll.
 */
package com.mt.ui.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.service.model.Profile
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.databinding.ActivityMainBinding
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.http.utils.asyncRequest
import com.mt.ui.components.NoticeDialog
import com.mt.ui.intent.UserIntent
import com.mt.ui.screen.node.NodeActivity
import com.mt.ui.screen.notice.NoticeActivity
import com.mt.ui.screen.profile.ProfileActivity
import com.mt.ui.screen.shop.PlanChooseActivity
import com.mt.ui.screen.node.queryGroupNames
import com.mt.ui.state.ConfigState
import com.mt.ui.state.SubUiState
import com.mt.ui.state.UserState
import com.mt.ui.state.VersionUiState
import com.mt.ui.vm.UserViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.DialogQueueUtils
import com.mt.utils.MultiPressHandler
import com.mt.utils.applyStatus
import com.mt.utils.clashRunning
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.launchPeriodicTimer
import com.mt.utils.startClashService
import com.mt.utils.stopClashService
import com.mt.utils.toastError
import com.mt.utils.toastInfo
import com.mt.utils.withClash
import com.mt.utils.withProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The main screen: connects and disconnects the VPN (after the subscription checks), shows the status, the
 * time connected, the current node and its delay and the Rule/Global mode, and imports the subscription.
 */
@Suppress("UNCHECKED_CAST")
class MainActivity : BaseActivity<ActivityMainBinding, MainActivity.Request>(
    MainActivityArgHandler(2) as (LayoutInflater) -> ActivityMainBinding
) {

    /**
     * The requests main serves: ToggleStatus connects or disconnects, and the others each start
     * one screen.
     */
    enum class Request { ToggleStatus, OpenNodeList, OpenNotice, OpenShop, OpenMine }

    /**
     * Start at empty and -1, and the collectors in main draw them; -1 is outside the range
     * showDelay draws, so no delay appears before the first poll.
     */
    val currentNodeNameFlow = MutableStateFlow("")
    val currentNodeDelayFlow = MutableStateFlow(-1)

    /**
     * Created on first use without locking, so it must only be touched from the main thread.
     */
    private val mUserViewModel: UserViewModel by lazy(LazyThreadSafetyMode.NONE, UserViewModelProvider(this, null, null, null))
    /**
     * Each of these is computed once, on first access, and then kept for the life of the activity.
     */
    private val nodeDelayShow by lazy(MainActivityIntSupplier(2) as () -> MtConfigBean.NodeDelayShowType?)
    private val signalBest by lazy(MainActivityIntSupplier(0) as () -> Int)
    private val signalGood by lazy(MainActivityIntSupplier(1) as () -> Int)
    private val mNoticeList by lazy(MainActivityIntSupplier(3) as () -> List<MtConfigBean.NoticeListBean>?)
    private val mDialogQueue by lazy(MainActivityIntSupplier(4) as () -> DialogQueueUtils)
    private val mPressHandler by lazy(MainActivityResultSupplier(this, 1) as () -> MultiPressHandler)
    /**
     * Registered as a field initialiser because AndroidX needs registration before the activity is
     * started.
     */
    private val mVpnPermission = registerForActivityResult(VpnPermission, ActivityResultBooleanCallback() as ActivityResultCallback<Boolean>)

    override suspend fun main() {
        binding.setActivity(this)
        applyStatus()
        // A null config or any type other than 1 gives false.
        binding.setShowSignal(nodeDelayShow?.type == 1)
        binding.mapView.load()
        binding.mapView.startScroll()
        // The switch is drawn at once from its own state and the commit runs in a coroutine; while
        // connected, the next refreshStatus redraws it from the session's mode, so a commit that
        // didn't take shows again.
        binding.switchView.setOnClickListener {
            binding.setMode(binding.switchView.isChecked)
            launch(block = ModeSwitchCommit(binding.switchView.isChecked, this))
        }
        // Back twice to leave the app
        mPressHandler.start(MainActivityArgHandler(1) as (Int) -> Unit, MainActivityResultSupplier(this, 0) as () -> Unit)
        // Tied to this activity's lifecycle; while it is registered it takes every back press, so
        // the default finish never runs and leaving goes only through mPressHandler.
        onBackPressedDispatcher.addCallback(this) { mPressHandler.recordPress() }

        mUserViewModel.collectUiStateFlow(this, MainActivityArgHandler(4) as (UserState) -> SubUiState, SubUiStateCollector(this))
        // Only the expired-session intent is acted on; loading and error intents are ignored on
        // this screen.
        mUserViewModel.collectLoadIntentFlow(this) { if (it is LoadUiIntent.ToLogin) ActivityManager.toLogin(this) }
        launch { currentNodeNameFlow.collect { binding.setNodeName(it) } }
        launch { currentNodeDelayFlow.collect { showDelay(it) } }
        // A start or stop shows on the screen only at this timer's next run.
        launchPeriodicTimer { refreshStatus() }

        // A notice whose show is null or false is skipped; with no notice list nothing is added,
        // and the queue is still shown.
        mNoticeList?.filter { it.show == true }?.forEach { mDialogQueue.add(NoticeDialog(this, it)) }
        mDialogQueue.show(this)
        // The subscription is brought up to date on start, without connecting
        mUserViewModel.sendUiIntent(UserIntent.GetSubscribe())

        // All set-up must come before this loop, because it serves requests as they arrive and the
        // code after it is reached only when requests ends.
        for (request in requests) when (request) {
            // Disconnecting changes nothing on screen directly, and the next poll sees the stopped
            // service. Connecting asks for the subscription with the start flag set. commitSub
            // dismisses the loading dialog only when isStartNow is true.
            Request.ToggleStatus -> if (clashRunning) {
                stopClashService()
            } else {
                loadingDialog.show(getString(R.string.starting))
                mUserViewModel.sendUiIntent(UserIntent.GetSubscribe(true))
            }
            Request.OpenNodeList -> startActivity(NodeActivity::class.intent)
            Request.OpenNotice -> startActivity(NoticeActivity::class.intent)
            Request.OpenShop -> startActivity(PlanChooseActivity::class.intent)
            Request.OpenMine -> startActivity(ProfileActivity::class.intent)
        }
    }

    /** Imports the subscription at [uri] into the active profile (the first one made here), then connects if [isStartNow]. */
    suspend fun commitSub(uri: String, isStartNow: Boolean) {
        try {
            withProfile {
                val active = AVAILABLE_PROFILE_QUERY(this)
                if (active == null) {
                    // A new Url-type profile named after the app. If queryByUUID finds nothing
                    // right after the commit, the !! throws and the catch below takes over.
                    val uuid = create(Profile.Type.Url, getString(R.string.app_name), uri)
                    commit(uuid)
                    setActive(queryByUUID(uuid)!!)
                } else {
                    // Only the url changes; uuid, name and update interval are kept.
                    patch(active.uuid, active.name, uri, active.interval)
                    commit(active.uuid)
                }
            }
            // A non-null intent from startClashService is launched through mVpnPermission, which
            // passes it on unchanged and reports RESULT_OK as true.
            if (isStartNow) startClashService()?.let { mVpnPermission.launch(it) }
        } catch (e: Exception) {
            // A failure in the profile steps or the start is reported only when connecting was
            // asked for; a plain refresh fails silently.
            if (isStartNow) R.string.unable_start_vpn.toastError()
        } finally {
            // Runs on success and on failure, so a dialog opened by the toggle request always
            // closes.
            if (isStartNow) loadingDialog.dismiss()
        }
    }

    /** Finds the first of the configured subscription hosts that serves the user's subscription, and imports it. */
    suspend fun customizeSub(list: List<String>, isStartNow: Boolean) {
        // Read once and passed both to the host requests and to the success handler, so the commit
        // uses the same token the hosts were asked with.
        val token = UserHelper.token
        list.asyncRequest(
            token,
            MainActivityArgHandler(3) as (String) -> Boolean,
            MainActivityStringHandler(this, isStartNow, token) as (String) -> Unit,
            MainActivityBooleanStringHandler(isStartNow, this) as (String?) -> Unit
        )
    }

    /** The service's state, the mode and the current node (the first group's choice) and its delay. */
    private suspend fun refreshStatus() {
        val running = clashRunning
        // Timer and ripple change only when the running state flips between polls, so the
        // chronometer restarts from zero each time the service is seen starting.
        if (running != binding.clashRunning) {
            binding.setClashRunning(running)
            if (running) {
                binding.chronometer.base = SystemClock.elapsedRealtime()
                binding.chronometer.start()
                binding.ripple.start()
            } else {
                binding.chronometer.stop()
                binding.ripple.stop()
            }
        }
        // When the service is stopped, the mode, node name and delay keep their last values.
        if (!running) return
        // Only Global checks the switch; any other mode unchecks it.
        binding.setMode(withClash { queryOverride(Clash.OverrideSlot.Session).mode } == TunnelState.Mode.Global)
        val name = withClash { queryGroupNames(this) }.firstOrNull() ?: return
        val group = withClash { queryProxyGroup(name, ProxySort.Default) }
        CurrentNodeNameUpdater(this)(group.now)
        // -1 when the current node isn't in the group's proxy list, and showDelay then draws no
        // delay.
        CurrentNodeDelayUpdater(this)(group.proxies.firstOrNull { it.name == group.now }?.delay ?: -1)
    }

    /** The delay as the node list shows it: a signal icon or the number, coloured by the configured thresholds. */
    private fun showDelay(delay: Int) {
        val discount = nodeDelayShow?.discount
        // A discount from 1 to 99 is a percentage that scales the delay down: with 80, a delay of
        // 250 becomes 200. When it is null or outside that range, the delay is used as is.
        val delaySign = if (discount == null || discount !in 1..99) delay else (delay * discount / 100.0).toInt()
        // With the defaults 1000 and 2000, a delay of 200 gives level 0, 1500 gives level 1 and
        // 2500 gives level 2; a negative delay also gives level 0.
        val level = if (delaySign < signalBest) 0 else if (delaySign < signalGood) 1 else 2
        // This checks the raw delay, so -1 or anything above 32767 gives no icon and no number,
        // but the colour is still set.
        val shown = delay in 0..Short.MAX_VALUE
        binding.ivRedDot.setImageResource(if (shown) SIGNAL_ICONS[level] else 0)
        binding.tvCount.text = if (shown) "$delaySign" else ""
        binding.tvCount.setTextColor(getColor(SIGNAL_COLORS[level]))
    }

    /** The system's VPN consent screen: its intent in, whether the user agreed out. */
    private object VpnPermission : ActivityResultContract<Intent, Boolean>() {
        override fun createIntent(context: Context, input: Intent) = input
        /**
         * Any result code other than RESULT_OK, a cancel included, counts as refused.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
    }

    companion object {
        /**
         * Indexed by the level from showDelay, 0 to 2 in this order.
         */
        private val SIGNAL_ICONS = intArrayOf(R.drawable.ic_signal_best, R.drawable.ic_signal_good, R.drawable.ic_signal_poor)
        private val SIGNAL_COLORS = intArrayOf(R.color.signal_best, R.color.signal_good, R.color.signal_poor)

        // What the Java dispatchers (MainActivityArgHandler, MainActivityIntSupplier, MainActivityResultSupplier,
        // MainActivityStringHandler, MainActivityBooleanStringHandler, ActivityResultBooleanCallback) hand on.
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding = ActivityMainBinding.inflate(inflater)

        /** A back press: [remaining] presses are still needed to leave. */
        @JvmStatic
        fun handleInteger(remaining: Int): Any = if (remaining > 0) R.string.press_again_exit.toastInfo() else Unit

        @JvmStatic
        fun handleString(content: String): Boolean = content.isNotEmpty()

        @JvmStatic
        fun handleUserState(state: UserState): SubUiState = state.subUiState

        @JvmStatic
        fun handleConfigState(state: ConfigState): VersionUiState = state.versionUiState

        @JvmStatic
        fun readNodeDelayShow(): MtConfigBean.NodeDelayShowType? = ConfigHelper.mtConfig?.nodeDelayShow

        @JvmStatic
        fun readSignalBest(): Int = ConfigHelper.mtConfig?.nodeDelayShow?.colorBest ?: 1000

        @JvmStatic
        fun readSignalGood(): Int = ConfigHelper.mtConfig?.nodeDelayShow?.colorGood ?: 2000

        @JvmStatic
        fun readNoticeList(): List<MtConfigBean.NoticeListBean>? = ConfigHelper.mtConfig?.noticeList

        @JvmStatic
        fun newDialogQueue(): DialogQueueUtils = DialogQueueUtils()

        @JvmStatic
        fun newPressHandler(activity: MainActivity): MultiPressHandler = MultiPressHandler(activity)

        @JvmStatic
        fun exitApp(activity: MainActivity): Any = ActivityManager.exit(activity)

        /** No subscription host answered: imports from the base address. */
        @JvmStatic
        fun commitBaseSub(activity: MainActivity, isStartNow: Boolean, msg: String?): Any =
            activity.launch(block = CustomizeSubBaseCommit(activity, isStartNow))

        @JvmStatic
        fun commitUrlSub(activity: MainActivity, token: String, isStartNow: Boolean, url: String): Any =
            activity.launch(block = CustomizeSubUrlCommit(activity, url, token, isStartNow))

        /** The VPN consent came back: connects if it was given. */
        @JvmStatic
        fun onVpnPermission(granted: Boolean) {
            // Starts through the application, so no activity instance is needed; a refusal only
            // shows the error toast.
            if (granted) Global.application.startClashService() else R.string.unable_start_vpn.toastError()
        }
    }
}
