/*
 * Checks how the shop reacts to refusals, first through whole screens run against a PanelServer on
 * a free port and then through OrderViewModel alone. The view model's repository has its api field
 * replaced by reflection with a dynamic proxy. The proxy answers orderCheck from a queue,
 * orderDetails with a fixed order of status 3, and every other call with an empty user config.
 * Time moves forward by idling the main looper in one-second steps, which drives the view model's
 * delayed polling. The test reads the emitted details states and load intents, plus the number of
 * check calls, to show when polling stops.
 */
package com.mt.ui.screen.shop

import android.app.Activity
import android.os.Looper
import com.github.kr328.clash.common.util.intent
import com.google.gson.Gson
import com.mt.base.LoadUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.domain.bean.OrderBean
import com.mt.domain.bean.UserConfigBean
import com.mt.domain.http.api.ApiService
import com.mt.domain.http.utils.ApiResponse
import com.mt.domain.repository.ApiRepository
import com.mt.idleUntil
import com.mt.stubs.panel.PanelServer
import com.mt.ui.intent.OrderIntent
import com.mt.ui.screen.profile.OrderListActivity
import com.mt.ui.screen.sign.SignInActivity
import com.mt.ui.state.DetailsUiState
import com.mt.ui.vm.OrderViewModel
import com.mt.utils.tradeNo
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/** The shop against the panel stand-in, whose /user/ calls need the auth header: its name is hidden, so they answer 403. */
@RunWith(RobolectricTestRunner::class)
class ShopPanelTest {
    /**
     * Port 0 lets the system choose a free port; JUnit makes a new instance for each test, so
     * every test gets its own server and base URL before any screen is built.
     */
    private val server = PanelServer.start(0).also { ConfigHelper.baseUrl(it.url()) }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** Each shop screen's first call (user config, order list) answers 403: the screen closes and sign-in opens. */
    @Test
    fun everyShopScreenGoesToSignInOn403() {
        // Each intent names its screen class, which is loaded from the component's class name.
        listOf(PlanChooseActivity::class.intent, PlanConfigActivity::class.intent, OrderDetailsActivity::class.intent.tradeNo("T1"), OrderListActivity::class.intent).forEach {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
            // the screen's own finish: a screen with two /user/ calls starts sign-in twice, and the queue is shared
            idleUntil { activity.isFinishing }
            // The first started activity must be sign-in, even when a screen starts it twice.
            assertEquals(SignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertTrue(activity.isFinishing)
        }
    }

    /** OrderViewModel's status poll; the test's ApiService answers /user/order/check (0: waiting, null: 403). */
    private fun poll(vararg checks: Int?): Triple<OrderViewModel, List<DetailsUiState>, () -> Int> {
        // Checks are answered in order; a null entry makes that call throw a 403 HttpException,
        // and entries left unused are never read.
        val answers = ArrayDeque(checks.toList())
        var calls = 0
        // Every ApiService method is answered by name, so a call this test does not expect still
        // gets the empty user config.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
            val data = when (method.name) {
                "orderCheck" -> { calls++; answers.removeFirst() ?: throw HttpException(Response.error<Any>(403, "".toResponseBody())) }
                "orderDetails" -> Gson().fromJson("""{"trade_no":"T1","status":3}""", OrderBean::class.java)
                else -> Gson().fromJson("{}", UserConfigBean::class.java)
            }
            // data is set by reflection on an empty ApiResponse, so every call returns the chosen
            // object wrapped in a response.
            ApiResponse<Any>().also { r -> ApiResponse::class.java.getDeclaredField("data").apply { isAccessible = true }.set(r, data) }
        }
        val vm = OrderViewModel(ApiRepository().also { ApiRepository::class.java.getDeclaredField("api").apply { isAccessible = true }.set(it, api) })
        vm.tradeNo = "T1"
        val states = mutableListOf<DetailsUiState>()
        // The collector runs on the main looper, so states gathers each details state as the
        // looper is idled.
        MainScope().launch { vm.uiStateFlow.collect { states += it.detailsUiState } }
        vm.sendUiIntent(OrderIntent.Check)
        // Fifteen seconds of virtual time; the queued checks must all be used up within this
        // window.
        repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        return Triple(vm, states, { calls })
    }

    @Test
    fun pollWaitsWhilePendingThenStopsAndReloadsTheOrderOrStopsOnError() {
        val (vm, states, calls) = poll(0, 0, 3)
        // Two waiting answers and then status 3 make exactly three checks, after which the poll
        // stops.
        assertEquals(3, calls())
        // Only the reload after the final check gives a Success, carrying status 3 from
        // orderDetails.
        assertEquals(listOf(3), states.filterIsInstance<DetailsUiState.Success>().map { it.bean.status })
        vm.sendUiIntent(OrderIntent.Check) // a closed poll stays closed
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(3, calls())

        // The 403 on the second check ends polling, so the third answer is never used and no order
        // is reloaded.
        val (failed, failedStates, failedCalls) = poll(0, null, 0)
        assertEquals(2, failedCalls())
        assertTrue(failedStates.none { it is DetailsUiState.Success })
        val intents = mutableListOf<LoadUiIntent>()
        MainScope().launch { failed.loadUiIntentFlow.collect { intents += it } }
        shadowOf(Looper.getMainLooper()).idle()
        // The 403 turns into a ToLogin load intent.
        assertEquals(LoadUiIntent.ToLogin, intents.first())
    }
}
