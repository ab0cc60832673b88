/*
 * Lets the user write and send a new ticket with a subject and a message. main sets up the status
 * bar, the toolbar and the field focus styling, then collects two flows from TicketViewModel. Load
 * intents drive error toasts, the loading dialog and the redirect to login. On a Success UI state
 * the screen shows a toast and closes. submitTicket checks both fields, builds a TicketNewRequest
 * and sends it to the view model as a New intent.
 */
package com.mt.ui.screen.profile

import android.view.LayoutInflater
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.base.LoadUiIntent
import com.mt.databinding.ActivityTicketNewBinding
import com.mt.domain.request.TicketNewRequest
import com.mt.ui.intent.TicketIntent
import com.mt.ui.state.TicketNewUiState
import com.mt.ui.state.TicketState
import com.mt.ui.vm.TicketViewModel
import com.mt.utils.ActivityManager
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.collectLoadIntentFlow
import com.mt.utils.collectUiStateFlow
import com.mt.utils.isVerified
import com.mt.utils.onFocusItem
import com.mt.utils.toastError
import com.mt.utils.toastSuccess
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The base class builds the view binding through the companion's inflateBinding reference.
 */
class TicketNewActivity : BaseActivity<ActivityTicketNewBinding, Any>(Companion::inflateBinding) {

    private val mViewModel: TicketViewModel by viewModel()

    override suspend fun main() {
        applyStatus()
        // The toolbar action submits the ticket
        applyToolbar(right = { submitTicket() })
        binding.slTitle.onFocusItem(titleTextView = binding.tvTitle)
        binding.slContent.onFocusItem(titleTextView = binding.tvContent)

        mViewModel.collectLoadIntentFlow(this) {
            when (it) {
                is LoadUiIntent.Error -> {
                    // Errors show a toast only when show is set and a message is present.
                    if (it.show) {
                        it.msg?.let { msg -> msg.toastError() }
                    }
                }
                is LoadUiIntent.Loading -> {
                    if (it.show) {
                        loadingDialog.show(it.text)
                    } else {
                        loadingDialog.dismiss()
                    }
                }
                is LoadUiIntent.ToLogin -> ActivityManager.toLogin(this@TicketNewActivity)
            }
        }

        // extractTicketNewUiState reads only ticketNewUiState from the shared TicketState, and
        // that value drives the branches below.
        mViewModel.collectUiStateFlow(this, ::extractTicketNewUiState) {
            when (it) {
                is TicketNewUiState.INIT -> {}
                is TicketNewUiState.Success -> {
                    val msg = getString(R.string.submission_successful)
                    msg.toastSuccess()
                    // Closing the screen after success returns the user to the previous screen.
                    finish()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun TicketNewActivity.submitTicket() {
            // Returns early at the first field whose isVerified check fails, title before content,
            // so nothing is sent.
            if (!binding.etTitle.isVerified(toast = getString(R.string.input_ticket_subject_tips))) return
            if (!binding.etContent.isVerified(toast = getString(R.string.input_ticket_message_tips))) return

            val params = TicketNewRequest()
            params.subject = binding.etTitle.editableText.toString()
            params.message = binding.etContent.editableText.toString()
            mViewModel.sendUiIntent(TicketIntent.New(params))
        }

        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater) = ActivityTicketNewBinding.inflate(inflater)

        @JvmStatic
        fun extractTicketNewUiState(state: TicketState) = state.ticketNewUiState
    }
}
