/*
 * Renders the shop's plan, configuration, order detail and order list screens from beans parsed
 * out of the panel-data.json resource. setUp points the API at a port that was bound and then
 * released, so every request fails and the screens show error dialogs instead of leaving. The
 * tests then push data in directly, through submitList, loadPlan, applyCoupon and loadOrderUi, and
 * read the rendered texts. settle lets background failures and dialogs come through, item lays out
 * a list before fetching a row, and loads counts loading dialogs, so a rise in the count shows
 * that a request was started.
 */
package com.mt.ui.screen.shop

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.common.util.intent
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityOrderDetailBindingImpl
import com.mt.databinding.ActivityPlanConfigBindingImpl
import com.mt.databinding.SheetPlanDetailBindingImpl
import com.mt.domain.bean.CouponsBean
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.bean.OrderBean
import com.mt.domain.bean.PaymentBean
import com.mt.domain.bean.PlanBean
import com.mt.domain.bean.UserConfigBean
import com.mt.domain.http.RetrofitHelper
import com.mt.domain.model.PayCycleModel
import com.mt.domain.model.PayMethodModel
import com.mt.idleUntil
import com.mt.shownDialog
import com.mt.stubs.panel.PanelServer
import com.mt.ui.adapter.OrderListAdapter
import com.mt.ui.adapter.PlanChooseAdapter
import com.mt.ui.components.LoadingDialog
import com.mt.ui.screen.profile.OrderListActivity
import com.mt.utils.tradeNo
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The shop's screens, given the panel's data (panel-data.json); the API host is a closed port, so requests fail and screens stay (ShopPanelTest: the panel answers 403). */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    /**
     * Read once per test instance from the classpath; !! throws if the resource is absent.
     */
    private val data = JsonParser.parseReader(PanelServer::class.java.getResourceAsStream("/panel-data.json")!!.reader()).asJsonObject
    /**
     * The reified type lets Gson parse one named top-level entry into any bean or array type.
     */
    private inline fun <reified T> bean(key: String): T = Gson().fromJson(data[key], T::class.java)
    private val plans by lazy { bean<Array<PlanBean>>("plans") }
    private val config by lazy { bean<UserConfigBean>("user_config") }
    /**
     * Throws NoSuchElementException when no coupon carries the code.
     */
    private fun coupon(code: String) = bean<Array<CouponsBean>>("coupons").first { it.code == code }
    private fun cut(vararg views: TextView) = views.map { it.text.toString() }
    /**
     * An order for the second plan; amounts are in hundredths, so 900 shows as $ 9.00 and 100 as
     * -$ 1.00.
     */
    private fun order(status: Int) = Gson().fromJson("""{"trade_no":"T1","status":$status,"period":"month_price","total_amount":900,"discount_amount":100,"created_at":1700000000,"plan":${data["plans"].asJsonArray[1]}}""", OrderBean::class.java)

    @Before
    fun setUp() {
        // The socket is closed once its port is read, so nothing listens there and every request
        // fails quickly.
        ConfigHelper.baseUrl("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        RetrofitHelper.apiService
        // The panel's app config supplies texts such as the buy tip checked later.
        ConfigHelper.mtConfig(bean<MtConfigBean>("mt_config"))
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Ten rounds of 200 ms of looper time and 30 ms of real sleep: about 2 s of virtual time and
     * 300 ms of wall time for work on background threads to post back.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(30) }
    /**
     * Compared before and after an action to show that the action started a request.
     */
    private fun loads() = ShadowDialog.getShownDialogs().count { it is LoadingDialog }
    /**
     * Null when no dialog is shown or the dialog has no view with that id.
     */
    private fun dialogText(id: Int) = shownDialog()?.findViewById<TextView>(id)?.text?.toString()

    private fun item(rv: RecyclerView, pos: Int): View {
        settle()
        // The list is measured and laid out at 1000 by 4000, because an unlaid list has no holders
        // and !! would throw.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Collects texts depth-first in child order; views that are neither text nor groups add
     * nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun listPlansShowsPricesThenDetailSheetOrConfig() {
        val activity = Robolectric.buildActivity(PlanChooseActivity::class.java).setup().get()
        settle()
        val rv = activity.binding.recyclerView
        (rv.adapter as PlanChooseAdapter).apply { currencySymbol = "$" }.submitList(plans.toList())
        assertEquals(listOf("Starter", "$ 5.00", "/Monthly", "100"), item(rv, 0).texts())
        assertEquals(listOf("Unlimited", "$ 199.00", "/One-time", "Unlimited"), item(rv, 2).texts())

        // Features (the config's shop description) open the sheet, whose "buy now" configures the plan; none, the config
        item(rv, 1).findViewById<View>(R.id.slView).performClick()
        settle()
        // single() fails unless exactly one plan detail sheet is attached.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<PlanDetailSheet>().single()
        assertEquals(listOf("Standard", "300", "$ 10.00", "/Monthly", "300 GB a month"), sheet.binding.root.texts().take(5))
        (sheet.binding as SheetPlanDetailBindingImpl).mboundView8.performClick()
        settle()
        assertEquals(PlanConfigActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A plan without features skips the sheet and goes straight to the configuration screen.
        item(rv, 0).findViewById<View>(R.id.slView).performClick()
        assertEquals(PlanConfigActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun configChooseCycleCheckCouponPlaceOrder() {
        val activity = Robolectric.buildActivity(PlanConfigActivity::class.java).setup().get()
        // Loading the plan fails against the closed port, and an error dialog appears.
        idleUntil { shownDialog() != null } // the plan failed to load
        assertEquals(activity.getString(R.string.something_went_wrong), dialogText(R.id.tvTitle))
        shownDialog()!!.dismiss()
        val views = activity.binding as ActivityPlanConfigBindingImpl

        activity.loadPlan(config, plans[1])
        assertEquals(listOf("Monthly", "$ 10.00"), item(views.recyclerView!!, 0).texts())
        // The first cycle is monthly at 10.00; the others keep their own amounts, without a
        // per-month rate.
        assertEquals(listOf("Quarterly 27.00", "Half-yearly 50.00", "Yearly 96.00"), activity.rvAdapter.items.drop(1).map { "${it.cycle} ${it.amount}" })
        // The third cycle is half-yearly at 50.00; SAVE10 takes 10% of it, 5.00, which leaves
        // 45.00.
        item(views.recyclerView!!, 2).performClick()
        activity.applyCoupon(coupon("SAVE10"))
        settle()
        assertEquals(listOf("Standard (Half-yearly)", "10% off", "-$ 5.00", "$ 45.00"), cut(views.mboundView6, views.mboundView9, views.mboundView10, views.mboundView11))
        assertEquals(View.VISIBLE, views.mboundView8.visibility)

        // Limited to a cycle whose key (hidden, "") no cycle carries: refused
        activity.applyCoupon(coupon("STD5"))
        settle()
        assertEquals(activity.getString(R.string.coupon_not_for_cycle), dialogText(R.id.tvContent))
        // A refused coupon hides the discount row and returns the total to the cycle price of
        // 50.00.
        assertEquals(View.GONE, views.mboundView8.visibility)
        assertEquals("$ 50.00", views.mboundView11.text.toString())

        // Verify: no code is refused, a code is sent (loading shown)
        views.mboundView4.performClick()
        settle()
        // With the code field empty the check is refused with a toast, and no loading dialog is
        // counted.
        assertEquals(activity.getString(R.string.input_coupons_tips), ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)
        views.editText!!.setText("SAVE10")
        val before = loads()
        views.mboundView4.performClick()
        settle()
        assertEquals(before + 1, loads())

        // Place order: the config's buy tip, then the order is sent
        views.mboundView12.performClick()
        // Placing an order first shows the config's tip dialog; the order is sent only after the
        // positive button.
        idleUntil { dialogText(R.id.tvTitle) == "Before you buy" }
        shownDialog()!!.findViewById<View>(R.id.slPositive).performClick()
        settle()
        // One loading dialog for the coupon check and one for the order.
        assertEquals(before + 2, loads())
    }

    @Test
    fun couponAndCycleRules() {
        val month = PayCycleModel(price = 1000, cycleKey = "month_price")
        // STD5 fits the month_price cycle but not year_price, while SAVE10 fits month_price.
        assertTrue(PlanConfigActivity.couponFits(coupon("STD5"), month))
        assertFalse(PlanConfigActivity.couponFits(coupon("STD5"), PayCycleModel(cycleKey = "year_price")))
        assertTrue(PlanConfigActivity.couponFits(coupon("SAVE10"), month))
        // STD5 takes 500 from 1000 but only 300 from 300, so its discount never exceeds the
        // amount; SAVE10 takes 100 from 1000; a coupon of unknown type 9 takes nothing.
        assertEquals(listOf(500, 300, 100, 0), listOf(
            PlanConfigActivity.discount(coupon("STD5"), 1000), PlanConfigActivity.discount(coupon("STD5"), 300),
            PlanConfigActivity.discount(coupon("SAVE10"), 1000), PlanConfigActivity.discount(coupon("SAVE10").copy(type = 9), 1000)
        ))
    }

    @Test
    fun orderDetailsPaymentMethodsCheckoutAndCancel() {
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java, OrderDetailsActivity::class.intent.tradeNo("T1")).setup().get()
        // The order query fails against the closed port; the trade number from the intent is kept
        // all the same.
        idleUntil { dialogText(R.id.tvTitle) == activity.getString(R.string.failed_query_order) }
        shownDialog()!!.dismiss()
        assertEquals("T1", activity.mTradeNo)
        val views = activity.binding as ActivityOrderDetailBindingImpl
        // The visibility of the close button, the payment list and the checkout button, which move
        // together with the order status.
        fun actions() = listOf(views.mboundView7, views.recyclerView!!, views.mboundView27).map { it.visibility }

        // A pending order can be paid or closed; its cycle's name is lost, the price keys being hidden strings ("")
        activity.loadOrderUi(config, order(0))
        settle()
        assertEquals(listOf("Pending payment", "Standard", "", "$ 10.00", "-$ 1.00", "$ 9.00"),
            cut(views.mboundView2, views.mboundView4, views.mboundView5, views.mboundView23, views.mboundView25, views.mboundView26))
        // Status 0 is pending payment, so all three actions are shown.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), actions())
        activity.rvAdapter.submitList(bean<Array<PaymentBean>>("payments").map { p -> PayMethodModel().apply { id = p.id; name = p.name; checked = p.id == 1 } })
        item(views.recyclerView!!, 1).performClick()
        // Tapping the second method moves the single check to it.
        assertEquals(listOf(false, true), activity.rvAdapter.items.map { it.checked })

        val before = loads()
        views.mboundView27.performClick() // check out
        views.mboundView7.performClick() // close, once confirmed
        idleUntil { dialogText(R.id.tvContent) == activity.getString(R.string.close_order_tips) }
        shownDialog()!!.findViewById<View>(R.id.slPositive).performClick()
        settle()
        // Checkout sends right away and the close is sent after confirmation, which adds two
        // loading dialogs.
        assertEquals(before + 2, loads())

        // A completed order can be neither
        activity.loadOrderUi(config, order(3))
        settle()
        assertEquals("Completed", views.mboundView2.text.toString())
        // Status 3 shows "Completed" and hides every action.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), actions())
    }

    @Test
    fun listOrdersShowsStatusAndOpensDetails() {
        val activity = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        settle()
        val rv = activity.binding.recyclerView
        (rv.adapter as OrderListAdapter).submitList(listOf(order(0), order(2)))
        assertEquals(listOf("Standard", "9.00", "Pending payment"), item(rv, 0).texts().take(3))
        item(rv, 1).performClick()
        // A tapped row opens the order details and passes on its trade number.
        assertEquals("T1", shadowOf(activity).nextStartedActivity.tradeNo)
    }
}
