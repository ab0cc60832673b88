/*
 * Shows one ticket's messages and lets the user reply while the ticket is open. The ticket id is
 * read lazily from the intent, and the first message request is sent once the collectors are in
 * place. Message states fill the adapter or swap its state view between a loading animation, an
 * error and the no-data text. A successful reply clears the input; the requests loop handles the
 * reply button.
 */
package com.mt.ui.screen.profile

import android.view.LayoutInflater
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.databinding.ActivityTicketMsgBinding
import com.mt.domain.bean.TicketMsgBean
import com.mt.domain.request.TicketReplyRequest
import com.mt.ui.adapter.TicketMsgAdapter
import com.mt.ui.intent.TicketIntent
import com.mt.ui.state.TicketMsgUiState
import com.mt.ui.state.TicketReplyUiState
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
import com.mt.utils.isVerified
import com.mt.utils.title
import com.mt.utils.toastError
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A ticket's conversation; the reply row shows only while the ticket is open. */
class TicketMsgActivity : BaseActivity<ActivityTicketMsgBinding, TicketMsgActivity.Request>(Companion::inflateBinding) {

    enum class Request { Reply }

    private val mViewModel: TicketViewModel by viewModel()
    /**
     * A missing id becomes 0, which is still sent as the ticket id.
     */
    private val mId: Int by lazy { readTicketId(this) }
    private val rvAdapter: TicketMsgAdapter by lazy { createMsgAdapter() }

    override suspend fun main() {
        applyStatus()
        applyToolbar(title = intent.title)
        applyRefresh(TicketMsgActionSupplier(this, 1)::invoke)
        binding.setActivity(this)
        // Kept hidden until a loaded ticket proves it is open.
        binding.setReplyVisible(false)

        binding.recyclerView.adapter = rvAdapter
        // While the list is empty the adapter shows this loading animation instead.
        rvAdapter.isStateViewEnable = true
        rvAdapter.stateView = inflateStateView(R.raw.lottie_loading, getString(R.string.please_wait))

        mViewModel.collectLoadIntentFlow(this) {
            when (it) {
                is LoadUiIntent.Error -> if (it.show) it.msg?.toastError()
                is LoadUiIntent.Loading -> if (it.show) loadingDialog.show(it.text) else loadingDialog.dismiss()
                is LoadUiIntent.ToLogin -> ActivityManager.toLogin(this@TicketMsgActivity)
            }
        }
        mViewModel.collectUiStateFlow(this, ::selectMsgListUiState) { state ->
            when (state) {
                is TicketMsgUiState.INIT -> {}
                is TicketMsgUiState.Success -> showTicket(state.bean)
                is TicketMsgUiState.Error -> {
                    // The list is cleared so the state view, now showing the error message, is
                    // what the user sees.
                    rvAdapter.submitList(null)
                    rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, state.msg)
                }
                is TicketMsgUiState.Done -> binding.refreshLayout.isRefreshing = false
            }
        }
        // Only a successful reply clears the field; the list is not reloaded here.
        mViewModel.collectUiStateFlow(this, ::selectReplyUiState) { state ->
            if (state is TicketReplyUiState.Success) binding.etContent.setText("")
        }
        // Sent after all collectors are set, so the first answer is not missed.
        requestMessages(this)

        for (r in requests) {
            when (r) {
                Request.Reply -> TicketMsgActionSupplier(this, 2)()
            }
        }
    }

    /** Shows the messages; replying is offered only while the ticket is open (status 0). */
    fun showTicket(bean: TicketMsgBean) {
        rvAdapter.submitList(bean.message)
        // Swapped after the first load, so an empty ticket shows no data instead of the loading
        // animation.
        rvAdapter.stateView = inflateStateView(R.raw.lottie_empty, getString(R.string.no_data))
        // Only status 0 counts as open; every other status hides the reply row.
        binding.setReplyVisible(bean.status == 0)
    }

    companion object {
        @JvmStatic
        fun readTicketId(activity: TicketMsgActivity) = activity.intent.id ?: 0

        @JvmStatic
        fun requestMessages(activity: TicketMsgActivity) {
            activity.mViewModel.sendUiIntent(TicketIntent.Msg(activity.mId))
        }

        @JvmStatic
        fun sendReply(activity: TicketMsgActivity) {
            val content = activity.binding.etContent
            // Stops when the field fails isVerified, which is given the reply tip text.
            if (!content.isVerified(activity.getString(R.string.input_ticket_reply_tips))) return
            // Sends the ticket id and the field's text as typed.
            activity.mViewModel.sendUiIntent(
                TicketIntent.Reply(TicketReplyRequest(activity.mId, content.editableText.toString()))
            )
        }

        @JvmStatic
        fun createMsgAdapter() = TicketMsgAdapter()

        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater) = ActivityTicketMsgBinding.inflate(inflater)

        @JvmStatic
        fun selectMsgListUiState(state: TicketState) = state.ticketMsgUiState

        @JvmStatic
        fun selectReplyUiState(state: TicketState) = state.ticketReplyUiState
    }
}
