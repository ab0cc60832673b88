/*
 * Builds an order for one plan. The plan arrives from the shop view model, and its priced billing
 * cycles fill the list with the first one checked. A typed coupon is verified and kept only if it
 * fits the checked cycle, and the totals are recomputed after each of these steps. The activity
 * sends Plan, VerifyCoupons and OrderSave intents and reacts to three state flows plus the shared
 * loading flow, while taps arrive as Request values in main's loop. mPlan, mCoupon and the
 * adapter's checked flag are the shared state that updateAmount reads, and a saved order opens its
 * details screen and closes this one.
 */
package com.mt.ui.screen.shop

import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.kr328.clash.common.util.intent
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.data.ENV
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityPlanConfigBinding
import com.mt.domain.bean.CouponsBean
import com.mt.domain.bean.PlanBean
import com.mt.domain.bean.UserConfigBean
import com.mt.domain.model.PayCycleModel
import com.mt.domain.model.PlanDetailModel
import com.mt.domain.request.OrderSaveRequest
import com.mt.domain.request.VerifyCouponsRequest
import com.mt.ui.adapter.PayCycleAdapter
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.ShopIntent
import com.mt.ui.state.OrderSaveUiState
import com.mt.ui.state.PlanUiState
import com.mt.ui.state.ShopState
import com.mt.ui.state.VerifyCouponsUiState
import com.mt.utils.ActivityManager
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.id
import com.mt.utils.matchTrafficUnlimited
import com.mt.utils.name
import com.mt.utils.toPriceShow
import com.mt.utils.toastError
import com.mt.utils.traffic
import com.mt.utils.tradeNo

/** Configures an order for a plan: billing cycle, coupon, then places it and opens its details. */
class PlanConfigActivity : BaseActivity<ActivityPlanConfigBinding, PlanConfigActivity.Request>({ inflateBinding(it) }) {

    // Requests handled one at a time in main's loop, after the flows are set up.
    enum class Request { VerifyCoupons, ShowPlanDetail, PlaceOrder }

    // Values the layout binds to through setUiData. planName and traffic come first from the
    // intent and then from the loaded plan; the amount fields are written only by updateAmount.
    class UiData {
        val planName = MutableLiveData<String>()
        val traffic = MutableLiveData<String>()
        val planNameAndCycle = MutableLiveData<String>()
        val planNameAndCycleAmount = MutableLiveData<String>()
        /**
         * True only while a coupon that fits the checked cycle is held.
         */
        val couponVerified = MutableLiveData(false)
        val couponName = MutableLiveData<String>()
        val discountAmount = MutableLiveData<String>()
        val totalAmount = MutableLiveData<String>()
        /**
         * True while the coupon field holds non-blank text.
         */
        val verifyHeightLight = MutableLiveData(false)
    }

    // Resolved on first use; ShowPlanDetail stores the selected plan here for the detail sheet to
    // read.
    private val mShopViewModel by lazy(PlanConfigShopViewModelProvider(this, null, null, null))

    val uiData = UiData()
    // Holds the billing cycles. The one with checked set is the cycle that the totals and the
    // order use, and currencySymbol prefixes every amount.
    val rvAdapter by lazy { PayCycleAdapter() }
    // Sent in the Plan, VerifyCoupons and OrderSave requests; it is 0 when the intent carries no
    // id.
    private var mPlanId = 0
    // Null until the plan loads, so ShowPlanDetail does nothing before then.
    private var mPlan: PlanBean? = null
    // The coupon applied to the order. updateAmount drops it when it doesn't fit the checked
    // cycle, and its code goes into OrderSaveRequest.
    private var mCoupon: CouponsBean? = null

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        binding.setActivity(this)
        binding.setUiData(uiData)

        // The name and traffic taken from the intent show only until loadPlan replaces them with
        // the plan's own values.
        mPlanId = intent.id ?: 0
        uiData.planName.value = intent.name
        uiData.traffic.value = intent.traffic?.matchTrafficUnlimited()

        binding.recyclerView?.adapter = rvAdapter
        // Taps on an item's slView reach PlanItemChildClickListener; the cast to the adapter's
        // item type is unchecked, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        rvAdapter.addOnItemChildClickListener(R.id.slView, PlanItemChildClickListener(this, 1) as BaseQuickAdapter.OnItemChildClickListener<PayCycleModel>)
        binding.editText?.doAfterTextChanged { uiData.verifyHeightLight.value = !it.isNullOrBlank() }

        // Loading shows or hides the shared dialog, ToLogin hands over to login, and an error
        // toasts its message only when show is set.
        mShopViewModel.collectLoadIntentFlow(this) {
            when (it) {
                is LoadUiIntent.Loading -> if (it.show) loadingDialog.show(it.text) else loadingDialog.dismiss()
                is LoadUiIntent.ToLogin -> ActivityManager.toLogin(this@PlanConfigActivity)
                is LoadUiIntent.Error -> if (it.show) it.msg?.toastError()
            }
        }

        // A loaded plan fills the screen, a failure shows a tips dialog built with the error
        // message, and other states are ignored.
        mShopViewModel.collectUiStateFlow(this, ::getPlanConfigUiState) {
            when (it) {
                is PlanUiState.Success -> loadPlan(it.bean, it.plan)
                is PlanUiState.Error -> {
                    val msg = it.msg
                    TipsDialog(this).show { ShopTipsDialogCallback(1, msg, this@PlanConfigActivity).invoke(this) }
                }
                else -> {}
            }
        }

        mShopViewModel.collectUiStateFlow(this, ::getPayUiState) {
            // Only a successful verification is handled here, and the coupon still has to fit the
            // checked cycle.
            if (it is VerifyCouponsUiState.Success) applyCoupon(it.bean)
        }

        mShopViewModel.collectUiStateFlow(this, ::getCreateOrderUiState) {
            if (it is OrderSaveUiState.Success) {
                startActivity(OrderDetailsActivity::class.intent.tradeNo(it.tradeNo))
                // Closing this screen means going back from the order details doesn't return to
                // it.
                finish()
            }
        }

        // The plan is requested only after the collectors above are registered.
        mShopViewModel.sendUiIntent(ShopIntent.Plan(mPlanId))

        for (request in requests) {
            when (request) {
                Request.VerifyCoupons -> {
                    // A blank or missing code shows the input tip and sends nothing; otherwise the
                    // trimmed code is verified against mPlanId.
                    val code = binding.editText?.text?.toString()?.trim()
                    if (code.isNullOrEmpty()) R.string.input_coupons_tips.toastError()
                    else mShopViewModel.sendUiIntent(ShopIntent.VerifyCoupons(VerifyCouponsRequest(code, mPlanId)))
                }
                Request.ShowPlanDetail -> mPlan?.let {
                    // showPriceAndAction false keeps the sheet's price and buy-now part collapsed.
                    // The symbol and features come from this screen.
                    mShopViewModel.setSelectPlan(PlanDetailModel().apply {
                        features = PlanChooseActivity.planFeatures(it)
                        symbol = rvAdapter.currencySymbol
                        item = it
                        showPriceAndAction = false
                    })
                    // The sheet reads the model that was just stored in the view model.
                    PlanDetailSheet().show(supportFragmentManager, com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                }
                Request.PlaceOrder -> {
                    val buyTip = ConfigHelper.mtConfig?.buyTip
                    // Without a checked cycle (no priced cycle, or the plan not loaded yet) the
                    // request is dropped.
                    if (selectedCycle() == null) continue
                    // When the app config asks for a buy tip, a dialog is shown instead of
                    // ordering at once. With no config, or show not true, the order is placed
                    // directly.
                    if (buyTip?.show == true) TipsDialog(this).show { BuyTipDialogInitializer(buyTip, this@PlanConfigActivity).invoke(this) }
                    else placeOrderTips()
                }
            }
        }
    }

    // Replaces the name and traffic with the plan's own and takes the currency symbol, or empty
    // when it is null. It then rebuilds the cycle list with its first entry checked, so every
    // load, retries included, resets the selection: a plan priced only per quarter and per year
    // starts on the quarter. updateAmount then fills the totals.
    fun loadPlan(bean: UserConfigBean, plan: PlanBean) {
        mPlan = plan
        uiData.planName.value = plan.name
        uiData.traffic.value = plan.transfer_enable.matchTrafficUnlimited()
        rvAdapter.currencySymbol = bean.currency_symbol ?: ""
        rvAdapter.submitList(payCycles(plan).also { it.firstOrNull()?.checked = true })
        updateAmount()
    }

    // Null while the list is empty; applyCoupon, updateAmount and placeOrderTips then return
    // without doing anything.
    private fun selectedCycle(): PayCycleModel? = rvAdapter.items.firstOrNull { it.checked }

    // A coupon that is limited to other billing cycles is not taken
    fun applyCoupon(coupon: CouponsBean) {
        // With no checked cycle, the verified coupon is ignored and mCoupon stays as it was.
        val cycle = selectedCycle() ?: return
        // A coupon that doesn't fit also clears any earlier coupon and shows a tips dialog.
        if (!couponFits(coupon, cycle)) {
            mCoupon = null
            TipsDialog(this).show { PlanConfigTipsFunction(this@PlanConfigActivity, 2).invoke(this) }
        } else {
            mCoupon = coupon
        }
        updateAmount()
    }

    // Recomputes every amount field from the checked cycle and the held coupon. The coupon is
    // checked again here, so switching to a cycle it doesn't fit drops it for good, and switching
    // back does not restore it. Example: with price 3000 and a type 2 coupon of value 20, the
    // discount is 600 and totalAmount is the symbol followed by toPriceShow of 2400.
    private fun updateAmount() {
        val cycle = selectedCycle() ?: return
        val symbol = rvAdapter.currencySymbol
        val coupon = mCoupon?.takeIf { couponFits(it, cycle) }
        mCoupon = coupon
        // With no coupon the discount is zero.
        val discount = coupon?.let { discount(it, cycle.price) } ?: 0
        uiData.planNameAndCycle.value = "${mPlan?.name.orEmpty()} (${cycle.cycle})"
        uiData.planNameAndCycleAmount.value = "$symbol ${cycle.amount}"
        uiData.couponVerified.value = coupon != null
        uiData.couponName.value = coupon?.name
        uiData.discountAmount.value = "-$symbol ${discount.toPriceShow()}"
        uiData.totalAmount.value = "$symbol ${(cycle.price - discount).toPriceShow()}"
    }

    // Orders the checked cycle with its cycleKey as the period, plus the held coupon's code or
    // null.
    fun placeOrderTips() {
        val cycle = selectedCycle() ?: return
        mShopViewModel.sendUiIntent(ShopIntent.OrderSave(OrderSaveRequest(mPlanId, cycle.cycleKey, mCoupon?.code)))
    }

    companion object {
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater): ActivityPlanConfigBinding = ActivityPlanConfigBinding.inflate(inflater)

        /**
         * Selector passed to collectUiStateFlow; the two below pick the order and coupon states
         * the same way.
         */
        @JvmStatic
        fun getPlanConfigUiState(state: ShopState) = state.planUiState

        @JvmStatic
        fun getCreateOrderUiState(state: ShopState) = state.orderSaveUiState

        @JvmStatic
        fun getPayUiState(state: ShopState) = state.verifyCouponsUiState

        /** The plan's billing cycles that have a price, in the panel's order; cycleKey is the order's period. */
        @JvmStatic
        fun payCycles(plan: PlanBean): List<PayCycleModel> = listOf(
            Triple(ENV.DICT.MONTH_PRICE_KEY, ENV.DICT.MONTH_PRICE_TEXT, plan.month_price),
            Triple(ENV.DICT.QUARTER_PRICE_KEY, ENV.DICT.QUARTER_PRICE_TEXT, plan.quarter_price),
            Triple(ENV.DICT.HALF_YEAR_PRICE_KEY, ENV.DICT.HALF_YEAR_PRICE_TEXT, plan.half_year_price),
            Triple(ENV.DICT.YEAR_PRICE_KEY, ENV.DICT.YEAR_PRICE_TEXT, plan.year_price),
            Triple(ENV.DICT.TWO_YEAR_PRICE_KEY, ENV.DICT.TWO_YEAR_PRICE_TEXT, plan.two_year_price),
            Triple(ENV.DICT.THREE_YEAR_PRICE_KEY, ENV.DICT.THREE_YEAR_PRICE_TEXT, plan.three_year_price),
            Triple(ENV.DICT.ONETIME_PRICE_KEY, ENV.DICT.ONETIME_PRICE_TEXT, plan.onetime_price),
        ).mapNotNull { (key, text, price) ->
            price?.let { PayCycleModel(price = it, amount = it.toPriceShow(), cycle = text, cycleKey = key) }
        }

        /** The text of an order's period (a price key), or "" for an unknown one. */
        @JvmStatic
        fun cycleText(period: String?): String = listOf(
            ENV.DICT.MONTH_PRICE_KEY to ENV.DICT.MONTH_PRICE_TEXT,
            ENV.DICT.QUARTER_PRICE_KEY to ENV.DICT.QUARTER_PRICE_TEXT,
            ENV.DICT.HALF_YEAR_PRICE_KEY to ENV.DICT.HALF_YEAR_PRICE_TEXT,
            ENV.DICT.YEAR_PRICE_KEY to ENV.DICT.YEAR_PRICE_TEXT,
            ENV.DICT.TWO_YEAR_PRICE_KEY to ENV.DICT.TWO_YEAR_PRICE_TEXT,
            ENV.DICT.THREE_YEAR_PRICE_KEY to ENV.DICT.THREE_YEAR_PRICE_TEXT,
            ENV.DICT.ONETIME_PRICE_KEY to ENV.DICT.ONETIME_PRICE_TEXT,
            ENV.DICT.RESET_PRICE_KEY to ENV.DICT.RESET_PRICE_TEXT,
        ).firstOrNull { it.first == period }?.second.orEmpty()

        /** Coupon type 1 takes value cents off, type 2 value percent; never more than the price. */
        @JvmStatic
        fun discount(coupon: CouponsBean, price: Int): Int = when (coupon.type) {
            // A missing value counts as 0. coerceIn cuts a value above the price down to the
            // price: 5000 off a 3000 price gives 3000 and a total of 0.
            1 -> coupon.value ?: 0
            // Integer division truncates: 15 percent of 999 is 14985 / 100 = 149.
            2 -> price * (coupon.value ?: 0) / 100
            else -> 0
        }.coerceIn(0, price)

        /**
         * A coupon whose limit_period is null or empty fits every cycle; otherwise the cycle's
         * cycleKey must be contained in limit_period.
         */
        @JvmStatic
        fun couponFits(coupon: CouponsBean, cycle: PayCycleModel): Boolean =
            coupon.limit_period.isNullOrEmpty() || cycle.cycleKey in coupon.limit_period!!

        /**
         * Checks only the tapped position and unchecks the rest, redraws the whole list, then
         * recomputes the totals, which may drop a coupon that doesn't fit the new cycle. A
         * position outside the list leaves nothing checked and the totals unchanged.
         */
        @JvmStatic
        fun onConfigItemClick(activity: PlanConfigActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            activity.rvAdapter.items.forEachIndexed { i, cycle -> cycle.checked = i == position }
            activity.rvAdapter.notifyDataSetChanged()
            activity.updateAmount()
        }

        // The plan failed to load: retry or leave
        @JvmStatic
        fun configureMessageDialog(msg: String, activity: PlanConfigActivity, dialog: TipsDialog) {
            dialog.title(activity.getString(R.string.something_went_wrong))
            dialog.content(msg)
            // Back and retry both use PlanConfigTipsFunction with the activity, told apart by the
            // index.
            dialog.negative(activity.getString(R.string.back), PlanConfigTipsFunction(activity, 1)::invoke)
            dialog.positive(activity.getString(R.string.retry), PlanConfigTipsFunction(activity, 0)::invoke)
        }

        /**
         * Asks for the plan again with the same id. A success runs loadPlan again, which resets
         * the checked cycle to the first.
         */
        @JvmStatic
        fun configureConfirmDialog(activity: PlanConfigActivity, dialog: TipsDialog) {
            activity.mShopViewModel.sendUiIntent(ShopIntent.Plan(activity.mPlanId))
        }

        /**
         * Closes the screen without ordering.
         */
        @JvmStatic
        fun configureCancelDialog(activity: PlanConfigActivity, dialog: TipsDialog) {
            activity.finish()
        }

        // The coupon is limited to other billing cycles
        @JvmStatic
        fun configureErrorDialog(activity: PlanConfigActivity, dialog: TipsDialog) {
            dialog.title(activity.getString(R.string.friendly_note))
            dialog.content(activity.getString(R.string.coupon_not_for_cycle))
            dialog.positive()
        }
    }
}
