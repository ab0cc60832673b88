/*
 * Shows a pull-to-refresh list of traffic log entries loaded through UserViewModel. It sets up the
 * screen chrome, attaches the adapter with a loading placeholder, maps each traffic log UI state
 * onto the list, then requests the first load; refresh gestures send the same request.
 */
package com.mt.ui.screen.profile

import com.mt.R
import com.mt.base.BaseActivity
import com.mt.databinding.ActivityTrafficLogBinding
import com.mt.ui.adapter.TrafficLogAdapter
import com.mt.ui.intent.UserIntent
import com.mt.ui.state.TrafficLogUiState
import com.mt.ui.vm.UserViewModel
import com.mt.utils.applyRefresh
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectUiStateFlow
import com.mt.utils.inflateStateView
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrafficLogActivity : BaseActivity<ActivityTrafficLogBinding, Any>({ ActivityTrafficLogBinding.inflate(it) }) {
    private val mViewModel: UserViewModel by viewModel()

    private val rvAdapter by lazy { TrafficLogAdapter() }

    override suspend fun main() {
        applyStatus()
        applyToolbar()
        applyRefresh { sendTrafficLogIntent(this) }

        binding.recyclerView.adapter = rvAdapter
        rvAdapter.isStateViewEnable = true
        // The adapter shows this state view while its list is empty, so it acts as the loading
        // indicator until a result arrives.
        rvAdapter.stateView = inflateStateView(R.raw.lottie_loading, getString(R.string.please_wait))

        mViewModel.collectUiStateFlow(this, { it.trafficLogUiState }) {
            when (it) {
                is TrafficLogUiState.INIT -> {}
                is TrafficLogUiState.Success -> {
                    rvAdapter.submitList(it.list)
                    // The placeholder is swapped to a no-data view, so an empty successful result
                    // is not mistaken for loading.
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
                }

                is TrafficLogUiState.Error -> {
                    // Clearing the list makes the error message in the state view visible.
                    rvAdapter.submitList(null)
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, it.msg)
                }

                is TrafficLogUiState.Done -> {
                    // Only this state stops the refresh spinner.
                    binding.refreshLayout.isRefreshing = false
                }
            }
        }

        sendTrafficLogIntent(this)
    }

    companion object {
        @JvmStatic
        fun sendTrafficLogIntent(activity: TrafficLogActivity) = activity.mViewModel.sendUiIntent(UserIntent.TrafficLog())
    }
}
