/*
 * Shows the list of plans you can buy and sends a tapped plan either to a detail sheet or straight
 * to the plan configuration screen. main sets up the status bar, toolbar, pull-to-refresh and the
 * adapter's state views, registers collectors on ShopViewModel, and only then sends the PlanList
 * intent. Plan list states come back through getPlanListUiState: success fills the adapter and its
 * currency symbol, error empties it, and done stops the refresh spinner. The companion holds
 * static helpers that act on an activity instance, and planFeatures decides which path a tapped
 * plan takes.
 */
package com.mt.ui.screen.shop

import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.kr328.clash.common.util.intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.data.local.ConfigHelper
import com.mt.databinding.ActivityPlanChooseBinding
import com.mt.domain.bean.PlanBean
import com.mt.domain.model.PlanDetailModel
import com.mt.ui.adapter.PlanChooseAdapter
import com.mt.ui.intent.ShopIntent
import com.mt.ui.state.PlanListUiState
import com.mt.ui.state.ShopState
import com.mt.ui.vm.ShopViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.applyRefresh
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.id
import com.mt.utils.inflateStateView
import com.mt.utils.name
import com.mt.utils.traffic
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlanChooseActivity : BaseActivity<ActivityPlanChooseBinding, Any>({ inflateBinding(it) }) {

    private val mShopViewModel by viewModel<ShopViewModel>()

    // Data
    private val rvAdapter by lazy { PlanChooseAdapter() }

    override suspend fun main() {

        applyStatus()

        applyToolbar()

        applyRefresh(ShopDispatchThunk(this, 1)::invoke)

        // Apply adapter
        binding.recyclerView.adapter = rvAdapter

        // Initialize loading state
        rvAdapter.isStateViewEnable = true
        // Shows a loading animation while the adapter has no items, before the first result
        // arrives.
        rvAdapter.stateView = inflateStateView(R.raw.lottie_loading, getString(R.string.please_wait))

        // on item child click
        @Suppress("UNCHECKED_CAST")
        rvAdapter.addOnItemChildClickListener(R.id.slView, PlanItemChildClickListener(this, 0) as BaseQuickAdapter.OnItemChildClickListener<PlanBean>)

        // Only ToLogin is acted on; every other load intent is ignored here.
        mShopViewModel.collectLoadIntentFlow(this) {
            when (it) {
                LoadUiIntent.ToLogin -> ActivityManager.toLogin(this@PlanChooseActivity)
                else -> {}
            }
        }

        // Collects only the planListUiState part of ShopState, so other shop state changes do not
        // reach this block.
        mShopViewModel.collectUiStateFlow(this, ::getPlanListUiState) {
            when (it) {
                is PlanListUiState.INIT -> {}
                is PlanListUiState.Success -> {
                    rvAdapter.currencySymbol = it.bean.currency_symbol
                        ?: com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                    rvAdapter.submitList(it.list)
                    // Swaps in the empty view after loading, so a successful but empty list shows
                    // "no data" instead of the loading animation.
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
                }
                is PlanListUiState.Error -> {
                    // Clears the list so the error view, carrying the error message, becomes
                    // visible even if earlier data was shown.
                    rvAdapter.submitList(null)
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, it.msg)
                }
                is PlanListUiState.Done -> {
                    // Done stops the pull-to-refresh spinner whether the load succeeded or failed.
                    binding.refreshLayout.setRefreshing(false)
                }
            }
        }

        // Sent after both collectors are registered, so the first states of this load are
        // observed.
        mShopViewModel.sendUiIntent(ShopIntent.PlanList())
    }

    companion object {
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater): ActivityPlanChooseBinding = ActivityPlanChooseBinding.inflate(inflater)

        @JvmStatic
        fun getPlanListUiState(state: ShopState) = state.planListUiState

        @JvmStatic
        fun sendPlanListIntent(activity: PlanChooseActivity) {
            // Requests the plan list again with the same intent that main sends on start.
            activity.mShopViewModel.sendUiIntent(ShopIntent.PlanList())
        }

        // Prefer the shop description from the config, fall back to the plan's own content
        @JvmStatic
        fun planFeatures(plan: PlanBean): List<PlanDetailModel.Feature> {
            // A config description entry with a matching id wins. If there is no match, or its
            // content is null, the plan's own content is used. Config content of "" is not null,
            // so it still wins and later yields an empty list.
            val content = ConfigHelper.getMtConfig()?.shop?.description?.firstOrNull { p -> p.id == plan.id }?.content
                ?: plan.content
            // Missing, empty or malformed JSON all end as an empty list. An empty list sends the
            // click to PlanConfigActivity instead of the detail sheet.
            return try {
                content?.takeIf { json -> json.isNotEmpty() }?.let { json ->
                    Gson().fromJson<List<PlanDetailModel.Feature>>(json, object : TypeToken<List<PlanDetailModel.Feature>>() {}.type)
                }
            } catch (e: Exception) {
                null
            } ?: emptyList()
        }

        @JvmStatic
        fun onPlanItemClick(activity: PlanChooseActivity, adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
            // A position with no item does nothing.
            activity.rvAdapter.getItem(pos)?.let {
                val features = planFeatures(it)

                // No feature - Goto plan config activity
                if (features.isEmpty()) {
                    // Missing id, name or traffic are passed as 0, an empty string and 0L.
                    activity.startActivity(
                        PlanConfigActivity::class.intent
                            .id(it.id ?: 0)
                            .name(it.name ?: "")
                            .traffic(it.transfer_enable ?: 0L)
                    )
                    return@let
                }

                // Show plan detail bottom sheet
                activity.mShopViewModel.setSelectPlan(PlanDetailModel().apply {
                    this.features = features
                    symbol = activity.rvAdapter.currencySymbol
                    item = it
                    showPriceAndAction = true
                })
                PlanDetailSheet().show(
                    activity.supportFragmentManager,
                    com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }
}
