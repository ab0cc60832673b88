/*
 * Shows the user's tickets in a pull-to-refresh list, with actions to start a new ticket, open a
 * ticket's messages, or close a ticket after confirming. main sets up the toolbar, refresh handler
 * and adapter, then collects three view-model flows: load intents for toasts, the loading dialog
 * and the login redirect, list state, and close state. onResume asks for the list again, and the
 * results arrive through the list-state collector. The companion functions take the activity as a
 * parameter and reach the shared view model through it.
 */
package com.mt.ui.screen.profile

import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.github.kr328.clash.common.util.intent
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.databinding.ActivityTicketBinding
import com.mt.domain.bean.TicketBean
import com.mt.domain.request.TicketCloseRequest
import com.mt.ui.adapter.TicketAdapter
import com.mt.ui.components.TipsDialog
import com.mt.ui.intent.TicketIntent
import com.mt.ui.state.TicketCloseUiState
import com.mt.ui.state.TicketListUiState
import com.mt.ui.state.TicketState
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

class TicketActivity : BaseActivity<ActivityTicketBinding, Any>(Companion::inflateBinding) {

    /**
     * Koin-provided view model that every companion action uses through activity.mViewModel to
     * send intents.
     */
    private val mViewModel: TicketViewModel by viewModel()
    /**
     * Lazy, so the adapter is first built when main assigns it to the RecyclerView.
     */
    private val rvAdapter: TicketAdapter by lazy { createTicketAdapter() }

    override suspend fun main() {
        applyStatus()
        applyToolbar(rightIcon = R.drawable.ic_add_just, right = TicketActionSupplier(this, 0)::invoke)
        applyRefresh(TicketActionSupplier(this, 1)::invoke)

        binding.recyclerView.adapter = rvAdapter
        // While the list is still empty, the state view shows a loading animation until the first
        // result replaces it.
        rvAdapter.isStateViewEnable = true
        rvAdapter.stateView =
            inflateStateView(R.raw.lottie_loading, getString(R.string.please_wait))
        rvAdapter.addOnItemChildClickListener(R.id.slClose, TicketItemClickListener(this, 0))
        rvAdapter.addOnItemChildClickListener(R.id.slView, TicketItemClickListener(this, 1))

        mViewModel.collectLoadIntentFlow(this) { intent ->
            when (intent) {
                is LoadUiIntent.Error -> {
                    // Errors are toasted only when show is set and a message is present.
                    if (intent.show) {
                        intent.msg?.toastError()
                    }
                }

                is LoadUiIntent.Loading -> {
                    // The show flag chooses whether the loading dialog opens with the given text
                    // or is dismissed.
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
            selector = ::selectListUiState,
        ) { state ->
            when (state) {
                is TicketListUiState.INIT -> return@collectUiStateFlow
                is TicketListUiState.Success -> {
                    rvAdapter.submitList(state.list)
                    // After the first success, the placeholder becomes "no data", so an empty
                    // result shows that placeholder instead of the loading animation.
                    rvAdapter.stateView =
                        inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
                }

                is TicketListUiState.Done -> binding.refreshLayout.isRefreshing = false
                is TicketListUiState.Error -> {
                    // Clearing the list makes the state view carrying the error message visible.
                    rvAdapter.submitList(null)
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, state.msg)
                }
            }
        }
        mViewModel.collectUiStateFlow(
            this,
            selector = ::selectCloseUiState,
        ) { state ->
            when (state) {
                is TicketCloseUiState.INIT -> return@collectUiStateFlow
                is TicketCloseUiState.Error -> getString(R.string.ticket_close_failed).toastError()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads every time the screen resumes, including on return from the new-ticket
        // or message screens.
        requestTicketList(this)
    }

    companion object {
        @JvmStatic
        fun requestTicketList(activity: TicketActivity) {
            activity.mViewModel.sendUiIntent(TicketIntent.List())
        }

        @JvmStatic
        fun openNewTicket(activity: TicketActivity) {
            activity.startActivity(TicketNewActivity::class.intent)
        }

        @JvmStatic
        fun onCloseItemClick(activity: TicketActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The safe cast means a missing or non-TicketBean item makes the click do nothing.
            val item = adapter.getItem(position) as? TicketBean
            if (item != null) {
                // Ask for confirmation before closing the ticket
                TipsDialog(activity).show { dialog -> TicketDialogHandler(activity, item, 1)(dialog) }
            }
        }

        @JvmStatic
        fun showCloseConfirm(activity: TicketActivity, item: TicketBean, dialog: TipsDialog) {
            // Fills the dialog's text and attaches the confirm button to a handler bound to this
            // ticket.
            dialog.content(activity.getString(R.string.ticket_close_tips))
            dialog.positive(activity.getString(R.string.confirm), TicketDialogHandler(activity, item, 0)::invoke)
        }

        @JvmStatic
        fun sendCloseRequest(activity: TicketActivity, item: TicketBean, dialog: TipsDialog) {
            // The close request carries only the ticket id.
            val request = TicketCloseRequest()
            request.id = item.id
            activity.mViewModel.sendUiIntent(TicketIntent.Close(request))
        }

        @JvmStatic
        fun onViewItemClick(activity: TicketActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = adapter.getItem(position) as? TicketBean
            if (item != null) {
                // A null id is sent as 0 and a null subject as an empty title.
                activity.startActivity(
                    TicketMsgActivity::class.intent
                        .id(item.id ?: 0)
                        .title(item.subject ?: "")
                )
            }
        }

        @JvmStatic
        fun createTicketAdapter() = TicketAdapter()

        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater) = ActivityTicketBinding.inflate(inflater)

        @JvmStatic
        fun selectListUiState(state: TicketState) = state.ticketListUiState

        @JvmStatic
        fun selectCloseUiState(state: TicketState) = state.ticketCloseUiState
    }
}
