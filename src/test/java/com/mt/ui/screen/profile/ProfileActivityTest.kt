/*
 * Tests the account home screen against a Recorder that answers the user info, stats,
 * subscription, config and traffic log requests. setUp opens the screen and waits for the plan
 * name and the email before each test. The tests then read the generated binding's views, open
 * dialogs, and follow the intents the screen starts. expireText is called directly with a fixed
 * now, so the dates do not depend on the clock.
 */
package com.mt.ui.screen.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityProfileBindingImpl
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.bean.SubBean
import com.mt.idleUntil
import com.mt.shownDialog
import com.mt.ui.screen.sign.SignInActivity
import com.mt.utils.DAY_OF_MILLISECOND
import com.mt.utils.format
import com.mt.utils.tg
import im.crisp.client.external.ChatActivity
import im.crisp.client.internal.cache.SessionStore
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    companion object {
        /**
         * A single Recorder shared by every test in the class, so its request log builds up across
         * them.
         */
        val panel = Recorder().apply {
            answers["user/comm/config"] = """{"data":{"telegram_discuss_link":"https://t.me/g"}}"""
            // Balances are in cents: 1250 shows as 12.50 and 300 as 3.00.
            answers["user/info"] = """{"data":{"email":"a@b.c","balance":1250,"commission_balance":300}}"""
            answers["user/getStat"] = """{"data":[1,0,2]}"""
            // 1 GiB up plus 1 GiB down of 10 GiB makes 20% used, and a reset_day of 0 means the
            // reset comes today.
            answers["user/getSubscribe"] = """{"data":{"plan_id":1,"u":1073741824,"d":1073741824,"transfer_enable":10737418240,
                "reset_day":0,"plan":{"name":"Starter","reset_price":300}}}"""
            answers["user/stat/getTrafficLog"] = """{"data":[{"u":1024,"d":2048,"record_at":1700000000}]}"""
        }
    }

    private lateinit var activity: ProfileActivity
    /**
     * The Impl class is used for its mboundView fields, which the generated binding keeps for
     * bound views that have no id.
     */
    private val views get() = activity.binding as ActivityProfileBindingImpl

    @Before
    fun setUp() {
        ConfigHelper.baseUrl(panel.url())
        activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // Waits until both the subscription and the user info have arrived.
        idleUntil { views.mboundView4.text == "Starter" && views.mboundView1.text.isNotEmpty() }
    }

    @After
    fun tearDown() = stopKoin()

    private fun text(id: Int) = activity.getString(id)

    @Test
    fun showsPlanTrafficBalancesAndBadgesAndOpensSettings() = with(views) {
        // The email, the balance and the commission balance from cents, a stat of 2, and the 10
        // GiB limit shown as 10.
        assertEquals(listOf("a@b.c", "12.50", "3.00", "2", "10"), listOf(mboundView1, mboundView2, mboundView15, mboundView5, mboundView6).map { it.text.toString() })
        // (1 GiB + 1 GiB) / 10 GiB gives 20.
        assertEquals(20, progressIndicator.progress)
        // No expiry date gives the unlimited-time text, and a reset_day of 0 adds the reset-today
        // line.
        assertEquals(text(R.string.sub_unlimited_time) + "\n" + text(R.string.used_traffic_reset_after_today), titleText.text)
        // order badge, ticket badge, renew, reset, buy
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE), listOf(mboundView13, mboundView18, mboundView7, mboundView8, mboundView9).map { it.visibility })
        // Opens settings.
        mboundView20.performClick()
        val settings = nextStarted(activity)
        // The extras' keys are hidden strings, one key for all: the link, put last, is what Settings gets
        assertEquals(listOf(SettingsActivity::class.java.name, "https://t.me/g"), listOf(settings.component!!.className, settings.tg))
    }

    @Test
    fun expiryTrafficAndResetDayDisplay() {
        val now = 1_700_000_000_000L
        // Just under two days ahead, and it still shows as 2, so a partial day counts as a whole
        // day.
        val expiredAt = now + 2 * DAY_OF_MILLISECOND - 1000
        fun expire(planId: Int?, expiredAt: Long?, resetDay: Long?) =
            activity.expireText(SubBean(planId, null, expiredAt, 0, 0, 100, null, null, null, resetDay, null), now)
        assertEquals(text(R.string.no_plan), expire(null, null, null))
        // One second before now counts as expired.
        assertEquals(text(R.string.expired), expire(1, now / 1000 - 1, null))
        assertEquals(activity.getString(R.string.plan_expire_tips_full_format, expiredAt.format("yyyy-MM-dd"), 2) + "\n" +
            activity.getString(R.string.used_traffic_reset_after_format, 5), expire(1, expiredAt / 1000, 5))
        // A TrafficUnlimited value equal to the subscription's total of 100 makes the total show
        // the configured text in place of a number.
        ConfigHelper.mtConfig(MtConfigBean(trafficUnlimited = MtConfigBean.TrafficUnlimited(100, "∞")))
        activity.showSub(SubBean(1, null, null, 0, 0, 100, null, null, null, null, null))
        idleUntil { views.mboundView6.text == "∞" }
    }

    @Test
    fun resetTrafficPlacesTheResetOrderForThePlan() {
        views.mboundView8.performClick()
        // Confirming the dialog sends the reset order.
        assertEquals(text(R.string.reset_traffic_tips_content), confirmDialog())
        // The order is posted with plan_id 1, taken from the subscription.
        idleUntil { panel.requests.last().contains("order/save") }
        // The period (the plan's price key) is a hidden string
        assertEquals("""POST /api/v1/user/order/save {"plan_id":1,"period":""}""", panel.requests.last())
    }

    @Test
    fun signOutGoesBackToSignIn() {
        views.mboundView21.performClick()
        idleUntil { shownDialog() != null }
        val cancel = shownDialog()!!.findViewById<TextView>(R.id.tvNegative)
        assertEquals(listOf(View.VISIBLE, text(R.string.cancel)), listOf(cancel.visibility, cancel.text.toString()))
        // Cancel closes the dialog and starts nothing.
        cancel.performClick()
        assertNull(shownDialog())
        assertNull(shadowOf(activity).peekNextStartedActivity())
        views.mboundView21.performClick()
        // Confirming this time leads to sign-in.
        assertEquals(text(R.string.sign_out_tips), confirmDialog())
        assertEquals(SignInActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun trafficLogListsTheRecords() {
        views.mboundView19.performClick()
        // The traffic log screen is built from the intent the profile screen started.
        val log = Robolectric.buildActivity(TrafficLogActivity::class.java, nextStarted(activity)).setup().get()
        val list = log.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.childCount == 1 }
        // date (its pattern is a hidden string), 1 KB up, 2 KB down, 3 KB in all (the units are not shown)
        assertEquals(listOf("", "1", "2", "3"), texts(list.getChildAt(0)))
    }

    @Test
    fun opensTheSupportChatForTheConfiguredWebsite() {
        // The config's crispId names the chat website.
        ConfigHelper.mtConfig(MtConfigBean(crispId = "website-9"))
        // the row shows on a screen opened with a config that names a chat website
        activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // The chat row becomes visible only once the config has been read.
        idleUntil { views.mboundView16.isShown }
        assertTrue(views.mboundView16.isShown)
        views.mboundView16.performClick()
        assertEquals(ChatActivity::class.java.name, nextStarted(activity).component!!.className)
        // The chat library's session store holds the website id the screen passed to it.
        assertEquals("website-9", SessionStore.getInstance().websiteId)
    }
}
