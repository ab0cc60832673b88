package com.mt.ui.screen.profile

import android.view.LayoutInflater
import com.github.kr328.clash.common.util.intent
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.databinding.ActivityTicketBinding
import com.mt.domain.request.TicketCloseRequest
import com.mt.ui.adapter.TicketAdapter
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.TicketIntent
import com.mt.ui.state.TicketCloseUiState
import com.mt.ui.state.TicketListUiState
import com.mt.ui.vm.TicketViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.applyRefresh
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.id
import com.mt.utils.inflateStateView
import com.mt.utils.title
import com.mt.utils.toastError
import org.koin.androidx.viewmodel.ext.android.viewModel

class TicketActivity : BaseActivity<ActivityTicketBinding, Any>(
    { inflater: LayoutInflater -> ActivityTicketBinding.inflate(inflater) }
) {

    private val mViewModel: TicketViewModel by viewModel()
    private val rvAdapter: TicketAdapter by lazy { TicketAdapter() }

    override suspend fun main() {
        applyStatus()
        applyToolbar(menu = R.drawable.ic_add_just, action = { openNewTicket() })
        applyRefresh { requestTicketList() }

        binding.recyclerView.adapter = rvAdapter
        rvAdapter.isStateViewEnable = true
        rvAdapter.stateView =
            inflateStateView(R.raw.lottie_loading, getString(R.string.please_wait))
        rvAdapter.addOnItemChildClickListener(R.id.slClose) { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                // Ask for confirmation before closing the ticket
                TipsDialog(this).show { dialog ->
                    dialog.content(getString(R.string.ticket_close_tips))
                    dialog.positive(getString(R.string.confirm)) { _ ->
                        val request = TicketCloseRequest()
                        request.id = item.id
                        mViewModel.sendUiIntent(TicketIntent.Close(request))
                    }
                }
            }
        }
        rvAdapter.addOnItemChildClickListener(R.id.slView) { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                startActivity(
                    TicketMsgActivity::class.intent
                        .id(item.id ?: 0)
                        .title(item.subject ?: "")
                )
            }
        }

        mViewModel.collectLoadIntentFlow(this) { intent ->
            when (intent) {
                is LoadUiIntent.Error -> {
                    if (intent.show) {
                        intent.msg?.let { toastError(it) }
                    }
                }

                is LoadUiIntent.Loading -> {
                    if (intent.show) {
                        loadingDialog.show(intent.text)
                    } else {
                        loadingDialog.dismiss()
                    }
                }

                is LoadUiIntent.ToLogin -> ActivityManager.toLogin(this@TicketActivity)
            }
        }

        mViewModel.collectUiStateFlow(
            this,
            selector = { uiState -> uiState.ticketListUiState },
        ) { state ->
            when (state) {
                is TicketListUiState.INIT -> return@collectUiStateFlow
                is TicketListUiState.Success -> {
                    rvAdapter.submitList(state.list)
                    rvAdapter.stateView =
                        inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
                }

                is TicketListUiState.Done -> binding.refreshLayout.isRefreshing = false
                is TicketListUiState.Error -> {
                    rvAdapter.submitList(null)
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, state.msg)
                }
            }
        }
        mViewModel.collectUiStateFlow(
            this,
            selector = { uiState -> uiState.ticketCloseUiState },
        ) { state ->
            when (state) {
                is TicketCloseUiState.INIT -> return@collectUiStateFlow
                is TicketCloseUiState.Error -> toastError(getString(R.string.ticket_close_failed))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requestTicketList()
    }

    private fun requestTicketList() {
        mViewModel.sendUiIntent(TicketIntent.List())
    }

    private fun openNewTicket() {
        startActivity(TicketNewActivity::class.intent)
    }

}
