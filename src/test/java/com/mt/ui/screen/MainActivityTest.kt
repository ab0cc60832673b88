/*
 * Drives MainActivity under Robolectric: each test builds the activity, feeds it a subscription
 * state or a config, idles the main looper until a visible result appears, then asserts on it.
 * Panel calls go to a port that was opened and closed at once, so they fail to connect, while
 * `proxy` keeps a listening port that served profiles use as a reachable node. setUp prepares
 * Profiles and the API client before any activity exists. tearDown closes the socket and stops
 * Koin so the next test's application can start its own context.
 */
package com.mt.ui.screen

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.service.Profiles
import com.github.kr328.clash.service.StatusProvider
import com.github.kr328.clash.service.TunService
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityMainBindingImpl
import com.mt.databinding.DialogMtNoticeBindingImpl
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.bean.SubBean
import com.mt.domain.http.RetrofitHelper
import com.mt.idleUntil
import com.mt.shownDialog
import com.mt.ui.components.NoticeDialog
import com.mt.ui.state.SubUiState
import com.mt.utils.launchPeriodicTimer
import com.mt.utils.withClash
import com.mt.utils.withProfile
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main screen's jobs, with the panel out of reach (its subscription fetch is stopped by a hidden header name). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Open for the whole test, so a node on this port accepts connections.
     */
    private val proxy = ServerSocket(0)
    /**
     * Binding port 0 picks a free port and `use` closes it right away, which leaves a port where
     * connections are refused.
     */
    private val closedPort = ServerSocket(0).use { it.localPort }
    /**
     * Seconds since the epoch plus 86400, one day ahead, so an expiry at this value has not
     * passed; `future - 86401` is one second in the past.
     */
    private val future = System.currentTimeMillis() / 1000 + 86400

    /**
     * With the defaults, a bean has a plan, a future expiry and 0 of 100 traffic used, which is
     * what the connect test starts with; tests override one argument to trip a single check.
     */
    private fun sub(url: String = "", plan: Int? = 1, expiredAt: Long? = future, used: Long = 0) =
        SubBean(plan, "t", expiredAt, used, 0, 100, "a@b.c", "u", url, 0, null)

    /**
     * setup() runs create, start and resume, so the returned activity is already showing.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Cast to the generated Impl so tests can read binding variables such as clashRunning and
     * nodeName.
     */
    private val MainActivity.views get() = binding as ActivityMainBindingImpl

    /**
     * cond is checked again after idleUntil returns, so if idling stops before the condition
     * holds, the test fails here instead of going on.
     */
    private fun await(cond: () -> Boolean) = idleUntil(cond).also { assertTrue(cond()) }
    /**
     * Runs one state through SubUiStateCollector in a coroutine launched with the activity as its
     * scope, so the UI reacts as it does to a collected state.
     */
    private fun MainActivity.collect(state: SubUiState) = launch { SubUiStateCollector(this@collect)(state) }
    /**
     * Null when no toast has been shown.
     */
    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    /**
     * Null unless the dialog now showing is a NoticeDialog.
     */
    private fun notice() = ((shownDialog() as? NoticeDialog)?.binding as DialogMtNoticeBindingImpl?)

    @Before
    fun setUp() {
        // Profiles must be ready before an activity imports or queries a profile.
        Profiles.init()
        ConfigHelper.baseUrl("http://127.0.0.1:$closedPort/")
        // Reading apiService here creates it after the base URL above is set.
        RetrofitHelper.apiService
    }

    @After
    fun tearDown() {
        proxy.close()
        // Without this, the next test's application could not start a new Koin context.
        stopKoin()
    }

    @Test
    fun connectImportsTheSubscriptionShowsTheNodeAndDisconnects() {
        val activity = launch()
        activity.collect(SubUiState.Success(sub(Profiles.serve(Profiles.yaml(proxy.localPort, closedPort))), true))
        // Peeking leaves the start intent queued so it can be taken below.
        await { shadowOf(app).peekNextStartedService() != null }
        // Taken before the service is created, so the chronometer base can be shown to be no
        // earlier than the real start.
        val startedAt = SystemClock.elapsedRealtime()
        // Robolectric does not run a started service on its own, so the TunService is created by
        // hand from the captured intent.
        val service = Robolectric.buildService(TunService::class.java, shadowOf(app).nextStartedService).create()
        await { activity.views.clashRunning && activity.views.nodeName == "A" }
        assertEquals(app.getString(R.string.connected), activity.views.tvStatus.text)
        assertTrue("timed from the start", activity.views.chronometer.base >= startedAt)

        activity.views.switchView.performClick()
        await { lastToast() == app.getString(R.string.mode_switch_tips) }
        // The mode change is read back from the running core's session override slot.
        assertEquals(TunnelState.Mode.Global, runBlocking { withClash { queryOverride(Clash.OverrideSlot.Session).mode } })

        activity.views.btnToggle.performClick()
        // The toggle clears the start-on-boot flag first; the service is then destroyed by hand
        // before the screen can report the stop.
        await { !StatusProvider.shouldStartClashOnBoot }
        service.destroy()
        await { !activity.views.clashRunning }
        assertEquals(app.getString(R.string.disconnected), activity.views.tvStatus.text)
    }

    /** No plan, expired, traffic used up: a tip to buy instead of a start; without a start, the subscription is just imported. */
    @Test
    fun subscriptionChecksStopTheStart() {
        val activity = launch()
        // Each bean trips one check: no plan, an expiry of now minus one second (future - 86401),
        // or 100 used out of 100.
        for ((bean, tip) in listOf(
            sub(plan = null) to R.string.no_current_sub_tips,
            sub(expiredAt = future - 86401) to R.string.sub_expired_tips,
            sub(used = 100) to R.string.no_traffic_tips,
        )) {
            activity.collect(SubUiState.Success(bean, true))
            await { shownDialog()?.findViewById<TextView>(R.id.tvContent)?.text == app.getString(tip) }
            assertEquals(app.getString(R.string.go_buy), shownDialog()!!.findViewById<TextView>(R.id.tvPositive).text)
            shownDialog()!!.findViewById<View>(R.id.slPositive).performClick()
        }
        // None of the three beans led to a service start.
        assertNull(shadowOf(app).peekNextStartedService())

        // With false no start is requested, so even a bean without a plan gets its profile
        // imported.
        activity.collect(SubUiState.Success(sub(Profiles.serve(Profiles.yaml(1, 2)), plan = null), false))
        // The import runs asynchronously, so this waits until the profile store reports an active
        // profile.
        await { runBlocking { withProfile { queryActive() } } != null }
        assertTrue(runBlocking { withProfile { queryActive()!!.imported } })
        assertNull(shadowOf(app).peekNextStartedService())
    }

    /** The shown notices pop up one after another; an empty title gets the default one. */
    @Test
    fun noticesPopUpInTurn() {
        // A shown notice, a hidden one (false) and a shown one with an empty title, in that order.
        ConfigHelper.mtConfig(MtConfigBean(noticeList = listOf(
            MtConfigBean.NoticeListBean(true, "First", "one", "Close"),
            MtConfigBean.NoticeListBean(false, "Hidden"),
            MtConfigBean.NoticeListBean(true, "", "two", "Close"),
        )))
        launch()
        await { notice() != null }
        val first = notice()!!
        assertEquals("First", first.mboundView1.text)
        first.tvConfirm.performClick()
        // `!==` compares identity, so this waits for a new notice's binding and not the first one
        // still showing.
        await { notice() != null && notice() !== first }
        assertEquals(app.getString(R.string.default_dialog_title), notice()!!.mboundView1.text)
        assertEquals("two", notice()!!.mboundView2.text)
        notice()!!.tvConfirm.performClick()
        // Drains queued work so that, if a hidden notice were queued, it would be showing by now.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("the hidden one stays hidden", shownDialog())
    }

    @Test
    fun backTwiceLeaves() {
        val activity = launch()
        activity.onBackPressedDispatcher.onBackPressed()
        await { lastToast() == app.getString(R.string.press_again_exit) }
        assertTrue(!activity.isFinishing)
        // The second press ends the process, and NoExit turns that exit into an exception; it is
        // removed in finally so that it only covers this press.
        System.setSecurityManager(NoExit)
        try {
            activity.onBackPressedDispatcher.onBackPressed()
            await { activity.isFinishing }
        } finally {
            System.setSecurityManager(null)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("the second press opens no new round", 1, ShadowToast.shownToastCount())
    }

    /** The status is refreshed once a second, not in a busy loop. */
    @Test
    fun statusTimerTicksOncePerInterval() {
        var ticks = 0
        launch().launchPeriodicTimer { ticks++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue("$ticks ticks", ticks in 2..4)
    }

    /** Keeps the test's JVM when the app ends its process. */
    private object NoExit : SecurityManager() {
        /**
         * Empty, so every permission check other than exit passes.
         */
        override fun checkPermission(perm: java.security.Permission) {}
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
    }
}
