/*
 * Builds the account home from three view-model answers and the cached remote config. User info
 * fills the account and balances, stats set the order and ticket badges, and the subscription
 * fills plan, traffic, progress and the expiry line. Every value shown goes through UiData, whose
 * LiveData fields the binding observes; the latest beans are kept for the screens and chat opened
 * later. Pull-to-refresh and the first load send the same three intents, and only the subscription
 * answer's Done stops the spinner. A shop view model is watched for saved orders, which open their
 * details.
 */
package com.mt.ui.screen.profile

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.kr328.clash.common.util.intent
import com.mt.ui.screen.shop.PlanChooseActivity
import com.mt.ui.screen.shop.OrderDetailsActivity
import com.mt.ui.screen.shop.PlanConfigActivity
import com.mt.ui.state.OrderSaveUiState
import com.mt.utils.id
import com.mt.utils.name
import com.mt.utils.traffic
import com.mt.utils.tradeNo
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityProfileBinding
import com.mt.domain.bean.InfoBean
import com.mt.domain.bean.MtConfigBean
import com.mt.domain.bean.SubBean
import com.mt.domain.bean.UserConfigBean
import com.mt.ui.adapter.GoodWebAdapter
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.UserIntent
import com.mt.ui.state.InfoUiState
import com.mt.ui.state.ShopState
import com.mt.ui.state.StatUiState
import com.mt.ui.state.SubUiState
import com.mt.ui.state.UserState
import com.mt.ui.vm.ShopViewModel
import com.mt.ui.vm.UserViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.CrispHelper
import com.mt.utils.DAY_OF_MILLISECOND
import com.mt.utils.applyRefresh
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.clashRunning
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.flowAutoShow
import com.mt.utils.format
import com.mt.utils.openInBrowser
import com.mt.utils.remindExpire
import com.mt.utils.remindTraffic
import com.mt.utils.tg
import com.mt.utils.toPriceShow
import com.mt.utils.toastError
import im.crisp.client.external.ChatActivity

/**
 * The account home: plan, expiry and traffic, wallet and invitation balances, order and ticket badges, the
 * home-nav links, and the way to the other account screens.
 */
class ProfileActivity : BaseActivity<ActivityProfileBinding, ProfileActivity.Request>({ inflateBinding(it) }) {

    enum class Request {
        OpenPlanChoose, OpenPlanConfig, OpenOrderList, OpenTickets, OpenTrafficLogs,
        OpenInvitation, OpenSettings, OpenChat, ResetTraffic, SignOut
    }

    /** What the screen shows; the binding observes every field. */
    class UiData {
        val account = MutableLiveData<String>()
        val walletBalance = MutableLiveData<String>()
        val inviteBalance = MutableLiveData<String>()
        val planName = MutableLiveData<String>()
        val trafficUsed = MutableLiveData<String>()
        val trafficTotal = MutableLiveData<String>()
        val goodWebTitle = MutableLiveData<String>()
        val showMyPlan = MutableLiveData(false)
        val showBuy = MutableLiveData(false)
        val showRenew = MutableLiveData(false)
        val showReset = MutableLiveData(false)
        val showTrafficLogs = MutableLiveData(false)
        val showCustomerChat = MutableLiveData(false)
        val showGoodWeb = MutableLiveData(false)
        val showOrderBadge = MutableLiveData(false)
        val showTicketBadge = MutableLiveData(false)
    }

    val uiData = UiData()
    // Both are created on first use without locking, so they must only be used from the main
    // thread.
    internal val mViewModel: UserViewModel by lazy(LazyThreadSafetyMode.NONE, UserViewModelProvider(this, null, null, null))
    internal val mShopViewModel: ShopViewModel by lazy(LazyThreadSafetyMode.NONE, ShopViewModelProvider(this, null, null, null))
    // Kept for OpenPlanConfig; until the first subscription answer it is null, and that request
    // then does nothing.
    internal var mSubBean: SubBean? = null
    // Before the info answer, settings gets 0 reminders and an empty link, and the chat gets no
    // email token.
    private var mInfoBean: InfoBean? = null
    private var mUserConfig: UserConfigBean? = null
    private val goodWebAdapter by lazy { GoodWebAdapter() }

    override suspend fun main() {
        binding.setActivity(this)
        binding.setUiData(uiData)
        applyStatus()
        applyToolbar()
        applyRefresh { requestUserInfo(this) }
        // Applied once from the cached config; a later config change isn't shown by this screen
        // instance.
        showConfig(ConfigHelper.mtConfig)
        binding.recyclerView.adapter = goodWebAdapter
        goodWebAdapter.addOnItemChildClickListener(R.id.llItem) { adapter, view, position ->
            onItemChildClick(this, adapter, view, position)
        }

        mViewModel.collectUiStateFlow(this, ::selectUserInfoUiState) {
            if (it is InfoUiState.Success) showInfo(it.config, it.info)
        }
        mViewModel.collectUiStateFlow(this, ::selectLogoutUiState) {
            if (it is StatUiState.Success) showStat(it.list)
        }
        mViewModel.collectUiStateFlow(this, ::selectSubscribeUiState) {
            when (it) {
                is SubUiState.Success -> showSub(it.bean)
                is SubUiState.Error -> it.msg.toastError()
                is SubUiState.Done -> binding.swipeRefreshLayout.isRefreshing = false
                is SubUiState.INIT -> {}
            }
        }
        mViewModel.collectLoadIntentFlow(this) { onLoadIntent(it) }
        mShopViewModel.collectLoadIntentFlow(this) { onLoadIntent(it) }
        // A saved order opens its details by trade number.
        mShopViewModel.collectUiStateFlow(this, ::selectShopUiState) {
            if (it is OrderSaveUiState.Success) startActivity(OrderDetailsActivity::class.intent.tradeNo(it.tradeNo))
        }
        requestUserInfo(this)

        for (request in requests) when (request) {
            Request.OpenTrafficLogs -> startActivity(TrafficLogActivity::class.intent)
            Request.OpenSettings -> startActivity(
                SettingsActivity::class.intent
                    .remindExpire(mInfoBean?.remind_expire ?: 0)
                    .remindTraffic(mInfoBean?.remind_traffic ?: 0)
                    .tg(mUserConfig?.telegram_discuss_link.orEmpty())
            )
            Request.ResetTraffic -> TipsDialog(this).show { ResetTrafficTipsAction(this@ProfileActivity)(it) }
            Request.SignOut -> TipsDialog(this).show { SignOutTipsAction(this@ProfileActivity)(it) }
            Request.OpenPlanChoose -> startActivity(PlanChooseActivity::class.intent)
            // With no plan, or no subscription answer yet, nothing opens; a missing id, name and
            // traffic go as 0, an empty name and 0.
            Request.OpenPlanConfig -> mSubBean?.plan?.let {
                startActivity(PlanConfigActivity::class.intent.id(it.id ?: 0).name(it.name ?: "").traffic(it.transfer_enable ?: 0L))
            }
            Request.OpenOrderList -> startActivity(OrderListActivity::class.intent)
            Request.OpenTickets -> startActivity(TicketActivity::class.intent)
            Request.OpenInvitation -> startActivity(InviteActivity::class.intent)
            Request.OpenChat -> openChat()
        }
    }

    /** The support chat, for the remote config's chat website, as this user with the account's figures. */
    private fun openChat() {
        // The chat is configured, then the user is set from the email, then the figures are set,
        // and only then is the chat screen started.
        CrispHelper.configure()
        mInfoBean?.email?.let { CrispHelper.setTokenID(this, it) }
        // The second figure is the expiry line read from the title view, not computed again.
        CrispHelper.setUserData(
            uiData.planName.value, binding.titleText.text?.toString(), uiData.trafficUsed.value,
            uiData.trafficTotal.value, uiData.walletBalance.value, uiData.inviteBalance.value
        )
        startActivity(ChatActivity::class.intent)
    }

    /** The remote config's part of the screen: traffic log entry, support chat and the home-nav links. */
    private fun showConfig(config: MtConfigBean?) {
        // Only an explicit false hides the traffic log; a null config shows it.
        uiData.showTrafficLogs.value = config?.trafficLogShow != false
        // A null or empty chat id hides the chat entry.
        uiData.showCustomerChat.value = !config?.crispId.isNullOrEmpty()
        val nav = config?.homeNav
        // Links show only when show is true and the list has entries; the adapter gets the list
        // even when it is hidden.
        uiData.showGoodWeb.value = nav?.show == true && !nav.list.isNullOrEmpty()
        uiData.goodWebTitle.value = nav?.title
        goodWebAdapter.submitList(nav?.list)
    }

    internal fun showInfo(config: UserConfigBean, info: InfoBean) {
        mUserConfig = config
        mInfoBean = info
        uiData.account.value = info.email
        uiData.walletBalance.value = info.balance.toPriceShow()
        uiData.inviteBalance.value = info.commission_balance.toPriceShow()
    }

    /** Badges from /user/getStat: unpaid orders first, then tickets waiting for a reply. */
    internal fun showStat(list: List<Int?>) {
        // A missing or null count counts as 0, and any positive count shows its badge.
        uiData.showOrderBadge.value = (list.getOrNull(0) ?: 0) > 0
        uiData.showTicketBadge.value = (list.getOrNull(1) ?: 0) > 0
    }

    internal fun showSub(bean: SubBean) {
        mSubBean = bean
        // Both plan_id and plan must be present; either one alone counts as no plan, which shows
        // buy instead of renew.
        val hasPlan = bean.plan_id != null && bean.plan != null
        uiData.showMyPlan.value = hasPlan
        uiData.showBuy.value = !hasPlan
        uiData.showRenew.value = hasPlan
        // Reset also needs a reset price on the plan.
        uiData.showReset.value = hasPlan && bean.plan?.reset_price != null
        uiData.planName.value = bean.plan?.name ?: getString(R.string.no_plan)
        // u and d are added up, with null counting as 0.
        val used = (bean.u ?: 0L) + (bean.d ?: 0L)
        val total = bean.transfer_enable ?: 0L
        uiData.trafficUsed.value = used.toDouble().flowAutoShow()
        val unlimited = ConfigHelper.mtConfig?.trafficUnlimited
        // The unlimited text replaces the total when the configured value is from 1 up to the
        // plan's total. A value of 1000 with a total of 5000 shows the text; with a total of 500,
        // the formatted 500 shows. A missing or 0 value, or a total of 0, always shows the
        // formatted total.
        uiData.trafficTotal.value = if ((unlimited?.value ?: 0L) in 1..total) {
            unlimited?.text ?: getString(R.string.unlimited)
        } else {
            total.toDouble().flowAutoShow()
        }
        // The percentage used, capped at 100: 3000 of 10000 gives 30 and 12000 of 10000 gives 100.
        // A total of 0 gives 0 instead of dividing by zero.
        binding.progressIndicator.progress = if (total > 0) (used * 100 / total).toInt().coerceAtMost(100) else 0
        binding.titleText.text = expireText(bean, System.currentTimeMillis())
    }

    /** The plan's expiry line, then when the used traffic resets. */
    internal fun expireText(bean: SubBean, now: Long): String {
        // expired_at is read as seconds and turned into milliseconds to compare with now.
        val expiredAt = bean.expired_at?.times(1000)
        // An expiry equal to now counts as expired. The days left round up: a remainder of 1.5 ×
        // DAY_OF_MILLISECOND shows 2, and exactly 1 × shows 1.
        val expire = when {
            bean.plan_id == null -> getString(R.string.no_plan)
            expiredAt == null -> getString(R.string.sub_unlimited_time)
            expiredAt <= now -> getString(R.string.expired)
            else -> getString(
                R.string.plan_expire_tips_full_format,
                expiredAt.format("yyyy-MM-dd"),
                (expiredAt - now + DAY_OF_MILLISECOND - 1) / DAY_OF_MILLISECOND
            )
        }
        // With no reset day only the expiry line is returned; 0 uses the reset-today text, and any
        // other day fills the format.
        val reset = when (val day = bean.reset_day) {
            null -> return expire
            0L -> getString(R.string.used_traffic_reset_after_today)
            else -> getString(R.string.used_traffic_reset_after_format, day)
        }
        return "$expire\n$reset"
    }

    companion object {
        // These return what the Java dispatchers (ProfileItemMapper, ActivityStateSupplier, ProfileItemClickListener) hand on.
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater): ActivityProfileBinding = ActivityProfileBinding.inflate(inflater)

        @JvmStatic
        fun selectUserInfoUiState(state: UserState): InfoUiState = state.infoUiState

        /** ProfileItemMapper's case 13: the badges' counts. */
        @JvmStatic
        fun selectLogoutUiState(state: UserState): StatUiState = state.statUiState

        @JvmStatic
        fun selectSubscribeUiState(state: UserState): SubUiState = state.subUiState

        @JvmStatic
        fun selectShopUiState(state: ShopState) = state.orderSaveUiState

        @JvmStatic
        fun requestUserInfo(activity: ProfileActivity): Any {
            // The same three intents as the first load; it returns the last send's result, so the
            // refresh lambda gets Any.
            activity.mViewModel.sendUiIntent(UserIntent.Info())
            activity.mViewModel.sendUiIntent(UserIntent.Stat())
            return activity.mViewModel.sendUiIntent(UserIntent.GetSubscribe())
        }

        /** A home-nav link: some need the VPN connected first. */
        @JvmStatic
        fun onItemChildClick(activity: ProfileActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // A null item is ignored.
            val item = adapter.getItem(position) as MtConfigBean.HomeNavBean.ListBean? ?: return
            // A link that needs the connection opens only while the service runs; otherwise only
            // the toast shows.
            if (item.needConnected == true && !clashRunning) return R.string.need_connected_tips.toastError()
            activity.openInBrowser(item.link)
        }
    }
}

/** Loading, error and expired-session intents of the account screens' view models. */
internal fun BaseActivity<*, *>.onLoadIntent(intent: LoadUiIntent) {
    // Loading follows its show flag, while an error is toasted whenever it carries a message, with
    // no show flag check.
    when (intent) {
        is LoadUiIntent.Loading -> if (intent.show) loadingDialog.show(intent.text) else loadingDialog.dismiss()
        is LoadUiIntent.Error -> intent.msg?.toastError()
        is LoadUiIntent.ToLogin -> ActivityManager.toLogin(this)
    }
}
