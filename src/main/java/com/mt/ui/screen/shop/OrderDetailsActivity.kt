/*
 * Shows one order, found by the intent's trade number, and lets the user pay or close it while it
 * is pending. Detail states go through OrderDetailsStateHandler, which renders them with
 * loadOrderUi into UiData's LiveData for the layout. The payment list fills the adapter with the
 * first method preselected; checkout sends the checked method and opens the returned payment
 * address. Once a pending order is shown, a single Check request is sent for polling its status.
 */
package com.mt.ui.screen.shop

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter4.BaseQuickAdapter
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityOrderDetailBinding
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.bean.OrderBean
import com.mt.domain.bean.UserConfigBean
import com.mt.domain.model.PayMethodModel
import com.mt.domain.request.OrderCheckoutRequest
import com.mt.ui.adapter.PayMethodAdapter
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.OrderIntent
import com.mt.ui.state.CancelUiState
import com.mt.ui.state.CheckoutUiState
import com.mt.ui.state.OrderState
import com.mt.ui.state.PaymentListUiState
import com.mt.utils.ActivityManager
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.format
import com.mt.utils.matchTrafficUnlimited
import com.mt.utils.toPriceShow
import com.mt.utils.toastError
import com.mt.utils.tradeNo

/** An order's details; a pending order can be paid with a payment method or closed, and its status is polled. */
class OrderDetailsActivity : BaseActivity<ActivityOrderDetailBinding, OrderDetailsActivity.Request>({ inflateBinding(it) }) {

    enum class Request { CheckOut, CloseOrder }

    // LiveData read by the layout; every show flag starts false, so each section stays hidden
    // until loadOrderUi sets it.
    class UiData {
        val showState = MutableLiveData(false)
        val stateText = MutableLiveData<String>()
        val stateTextInfo = MutableLiveData<String>()
        val planName = MutableLiveData<String>()
        val planCycle = MutableLiveData<String>()
        val planTraffic = MutableLiveData<String>()
        val showCancel = MutableLiveData(false)
        val orderTradeNo = MutableLiveData<String>()
        val orderShowDiscount = MutableLiveData(false)
        val orderDiscount = MutableLiveData<String>()
        val orderShowSurplus = MutableLiveData(false)
        val orderSurplus = MutableLiveData<String>()
        val orderShowBalance = MutableLiveData(false)
        val orderBalance = MutableLiveData<String>()
        val orderShowRefund = MutableLiveData(false)
        val orderRefund = MutableLiveData<String>()
        val orderCreateAt = MutableLiveData<String>()
        val showPayment = MutableLiveData(false)
        val showTotalAmount = MutableLiveData(false)
        val totalPlanName = MutableLiveData<String>()
        val totalPlanValue = MutableLiveData<String>()
        val showTotalAmountDiscount = MutableLiveData(false)
        val totalCouponValue = MutableLiveData<String>()
        val totalAmountValue = MutableLiveData<String>()
    }

    val mViewModel by lazy(OrderViewModelInitializer(this, null, null, null))

    val uiData = UiData()
    val rvAdapter by lazy { PayMethodAdapter() }
    var mTradeNo = ""
    // Set by the first pending render so that only one Check request is ever sent.
    private var mPolling = false

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        binding.setActivity(this)
        binding.setUiData(uiData)
        // A missing trade number becomes an empty string; it is also given to the view model
        // before any order intent is sent.
        mTradeNo = intent.tradeNo ?: ""
        mViewModel.tradeNo = mTradeNo

        binding.recyclerView?.adapter = rvAdapter
        rvAdapter.addOnItemChildClickListener(R.id.slView, OrderItemChildClickListener())

        mViewModel.collectLoadIntentFlow(this) {
            when (it) {
                is LoadUiIntent.Loading -> if (it.show) loadingDialog.show(it.text) else loadingDialog.dismiss()
                is LoadUiIntent.ToLogin -> ActivityManager.toLogin(this@OrderDetailsActivity)
                is LoadUiIntent.Error -> if (it.show) it.msg?.toastError()
            }
        }

        mViewModel.collectUiStateFlow(this, ::selectOrderState) { OrderDetailsStateHandler.handleState(this, it) }

        mViewModel.collectUiStateFlow(this, OrderState::paymentListUiState) {
            if (it is PaymentListUiState.Success) {
                // The first method is checked so checkout has a default; an empty list leaves
                // nothing checked, and then runOrderDetailsAction does nothing.
                rvAdapter.submitList(it.list.mapIndexed { i, payment ->
                    PayMethodModel().apply {
                        id = payment.id
                        name = payment.name
                        icon = payment.icon
                        this.payment = payment.payment
                        checked = i == 0
                    }
                })
            }
        }

        mViewModel.collectUiStateFlow(this, OrderState::checkoutUiState) {
            // The panel answers the payment page's address: open it, then wait for the poll
            val url = (it as? CheckoutUiState.Success)?.bean?.data as? String ?: return@collectUiStateFlow
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            // The pay tip dialog opens only when payTip.show is true.
            ConfigHelper.mtConfig?.payTip?.takeIf { tip -> tip.show == true }?.let { tip ->
                TipsDialog(this).show { ShopTipsDialogFunction(tip, 0).invoke(this) }
            }
        }

        mViewModel.collectUiStateFlow(this, OrderState::cancelUiState) {
            if (it is CancelUiState.Error) R.string.close_order_error_tips.toastError()
        }

        // Both requests are sent after the collectors are set, so their answers are caught.
        mViewModel.sendUiIntent(OrderIntent.Details(true))
        mViewModel.sendUiIntent(OrderIntent.PaymentList)

        for (request in requests) {
            when (request) {
                Request.CheckOut -> ShopDispatchThunk(this, 0).invoke()
                // Closing the order first goes through a confirm dialog.
                Request.CloseOrder -> TipsDialog(this).show { CloseOrderDialogAction(this@OrderDetailsActivity).invoke(this) }
            }
        }
    }

    fun loadOrderUi(configBean: UserConfigBean, orderBean: OrderBean) {
        val symbol = configBean.currency_symbol.orEmpty()
        val status = orderBean.status
        // Status 0 is pending; it alone enables paying, closing and polling.
        val pending = status == 0
        // A null discount counts as 0 in every sum and flag below.
        val discount = orderBean.discount_amount ?: 0
        val cycle = PlanConfigActivity.cycleText(orderBean.period)
        uiData.showState.value = true
        // Statuses 0 to 3 have their own label; any other status shows as converted.
        uiData.stateText.value = getString(
            when (status) {
                0 -> R.string.order_pending_payment
                1 -> R.string.order_pending_active
                2 -> R.string.order_canceled
                3 -> R.string.order_completed
                else -> R.string.order_converted
            }
        )
        // Statuses 3 and above share the completed tips.
        uiData.stateTextInfo.value = getString(
            when (status) {
                0 -> R.string.order_pending_payment_tips
                1 -> R.string.order_pending_active_tips
                2 -> R.string.order_canceled_tips
                else -> R.string.order_completed_tips
            }
        )
        // Only pending and canceled have their own icon; every other status shows the success
        // icon.
        binding.imageView?.setImageResource(
            when (status) {
                0 -> R.drawable.ic_order_warning
                2 -> R.drawable.ic_order_exclamation
                else -> R.drawable.ic_order_success
            }
        )
        uiData.planName.value = orderBean.plan?.name
        uiData.planCycle.value = cycle
        uiData.planTraffic.value = orderBean.plan?.transfer_enable.matchTrafficUnlimited()
        uiData.orderTradeNo.value = orderBean.trade_no
        // created_at is scaled by 1000 before formatting, so 1700 becomes 1700000; a missing value
        // becomes 0.
        uiData.orderCreateAt.value = ((orderBean.created_at ?: 0L) * 1000).format(
            com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        )
        // Each amount row shows only when its amount is above 0, though its text is set in every
        // case.
        uiData.orderShowDiscount.value = discount > 0
        uiData.orderDiscount.value = "$symbol ${discount.toPriceShow()}"
        uiData.orderShowSurplus.value = (orderBean.surplus_amount ?: 0) > 0
        uiData.orderSurplus.value = "$symbol ${orderBean.surplus_amount.toPriceShow()}"
        uiData.orderShowBalance.value = (orderBean.balance_amount ?: 0) > 0
        uiData.orderBalance.value = "$symbol ${orderBean.balance_amount.toPriceShow()}"
        uiData.orderShowRefund.value = (orderBean.refund_amount ?: 0) > 0
        uiData.orderRefund.value = "$symbol ${orderBean.refund_amount.toPriceShow()}"
        // Only a pending order can be paid or closed
        uiData.showCancel.value = pending
        uiData.showPayment.value = pending
        uiData.showTotalAmount.value = pending
        // Trimmed so a missing plan name leaves no leading space before the cycle.
        uiData.totalPlanName.value = "${orderBean.plan?.name.orEmpty()} $cycle".trim()
        // The plan value is the price before the coupon: with total 800 and discount 200 it shows
        // 1000, the coupon row shows -200 and the total shows 800.
        uiData.totalPlanValue.value = "$symbol ${((orderBean.total_amount ?: 0) + discount).toPriceShow()}"
        uiData.showTotalAmountDiscount.value = discount > 0
        uiData.totalCouponValue.value = "-$symbol ${discount.toPriceShow()}"
        uiData.totalAmountValue.value = "$symbol ${orderBean.total_amount.toPriceShow()}"
        // Poll the status of a pending order until it is paid or closed
        if (pending && !mPolling) {
            mPolling = true
            mViewModel.sendUiIntent(OrderIntent.Check)
        }
    }

    companion object {
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater): ActivityOrderDetailBinding = ActivityOrderDetailBinding.inflate(inflater)

        @JvmStatic
        fun selectOrderState(state: OrderState) = state.detailsUiState

        // Pays the order with the chosen payment method
        @JvmStatic
        fun runOrderDetailsAction(activity: OrderDetailsActivity) {
            // No checked method means no request is sent.
            val method = activity.rvAdapter.items.firstOrNull { it.checked } ?: return
            // Pays the trade number read at start with the checked method's id.
            activity.mViewModel.sendUiIntent(OrderIntent.Checkout(OrderCheckoutRequest(activity.mTradeNo, method.id)))
        }

        @JvmStatic
        fun configurePayTipDialog(bean: MtConfigBean.PayTipBean, dialog: TipsDialog) {
            // Title and content come from the config's pay tip; positive is called with no
            // arguments.
            dialog.title(bean.title)
            dialog.content(bean.content)
            dialog.positive()
        }

        @JvmStatic
        fun onOrderItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Single choice: only the clicked position stays checked and all others are cleared;
            // the cast requires the adapter to hold PayMethodModel items.
            adapter.items.forEachIndexed { i, method -> (method as PayMethodModel).checked = i == position }
            // Every row is redrawn, since both the old and the new checked rows change.
            adapter.notifyDataSetChanged()
        }
    }
}
