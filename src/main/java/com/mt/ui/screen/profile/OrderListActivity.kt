/*
 * Shows the user's orders in a pull-to-refresh list and opens order details when an item's slItem
 * view is tapped. main sets up the screen and adapter, then collects two OrderViewModel flows:
 * load intents, which route to login, and the list part of OrderState. Every resume and every
 * pull-to-refresh sends OrderIntent.List, and results come back only through the state flow. The
 * companion functions take the activity as an argument rather than capturing it.
 */
package com.mt.ui.screen.profile

import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.kr328.clash.common.util.intent
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.databinding.ActivityOrderListBinding
import com.mt.domain.bean.OrderBean
import com.mt.ui.adapter.OrderListAdapter
import com.mt.ui.intent.OrderIntent
import com.mt.ui.screen.shop.OrderDetailsActivity
import com.mt.ui.state.ListUiState
import com.mt.ui.state.OrderState
import com.mt.ui.vm.OrderViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.applyRefresh
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.inflateStateView
import com.mt.utils.tradeNo
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderListActivity : BaseActivity<ActivityOrderListBinding, Any>({ inflateBinding(it) }) {

	private val mViewModel: OrderViewModel by viewModel()

	private val rvAdapter by lazy { createRvAdapter() }

	override suspend fun main() {
		applyStatus()
		applyToolbar()
		applyRefresh { requestOrderList(this) }

		binding.recyclerView.adapter = rvAdapter
		rvAdapter.isStateViewEnable = true
		// Loading animation shows while the list is empty, until the first result replaces it.
		rvAdapter.stateView = inflateStateView(R.raw.lottie_loading, getString(R.string.please_wait))
		rvAdapter.addOnItemChildClickListener(R.id.slItem) { adapter, view, position -> onItemChildClick(this, adapter, view, position) }

		mViewModel.collectLoadIntentFlow(this) { intent ->
			when (intent) {
				is LoadUiIntent.ToLogin -> ActivityManager.toLogin(this)
				else -> {}
			}
		}

		mViewModel.collectUiStateFlow(this, ::mapListUiState) { uiState ->
			when (uiState) {
				is ListUiState.INIT -> {

				}

				is ListUiState.Success -> {
					rvAdapter.submitList(uiState.list)
					// Swapped to the empty view after success, so it appears only when the
					// returned list has no items.
					rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
				}

				is ListUiState.Error -> {
					// Clearing the list makes the state view visible, showing the error message in
					// place of stale orders.
					rvAdapter.submitList(null)
					rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, uiState.msg)
				}

				is ListUiState.Done -> {
					// Done is handled separately from Success and Error, so the refresh spinner
					// stops whichever way the request ended.
					binding.refreshLayout.isRefreshing = false
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Requests on every resume, so the list reloads whenever the screen returns to the
		// foreground, such as after closing order details.
		requestOrderList(this)
	}

	companion object {
		@JvmStatic
		fun inflateBinding(inflater: LayoutInflater): ActivityOrderListBinding = ActivityOrderListBinding.inflate(inflater)

		@JvmStatic
		fun mapListUiState(state: OrderState) = state.listUiState

		@JvmStatic
		fun createRvAdapter() = OrderListAdapter()

		@JvmStatic
		fun requestOrderList(activity: OrderListActivity) {
			activity.mViewModel.sendUiIntent(OrderIntent.List)
		}

		@JvmStatic
		fun onItemChildClick(activity: OrderListActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
			// Nullable cast: a position with no item is ignored rather than crashing.
			val item = adapter.getItem(position) as OrderBean?
			if (item != null) {
				// A missing trade_no is passed on as an empty string instead of skipping the
				// navigation.
				activity.startActivity(OrderDetailsActivity::class.intent.tradeNo(item.trade_no ?: ""))
			}
		}
	}
}
