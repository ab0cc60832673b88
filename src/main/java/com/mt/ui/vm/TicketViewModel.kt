/*
 * Sends ticket intents to ApiRepository and publishes each outcome into its own section of one
 * TicketState. Every branch calls requestWithFlow and copies only the matching section of the
 * state. List and Msg record success, error and completion states. New, Close and Reply ask for
 * loading and error display and branch on a Boolean result. A successful close or reply queues a
 * follow-up intent, so the list or thread is fetched again.
 */
package com.mt.ui.vm

import com.mt.R
import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.base.LoadUiIntent
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.TicketIntent
import com.mt.ui.state.TicketCloseUiState
import com.mt.ui.state.TicketListUiState
import com.mt.ui.state.TicketMsgUiState
import com.mt.ui.state.TicketNewUiState
import com.mt.ui.state.TicketReplyUiState
import com.mt.ui.state.TicketState
import com.mt.utils.getString

class TicketViewModel(private val api: ApiRepository) : BaseViewModel<TicketState, TicketIntent>() {
	/**
	 * All five sections start at INIT, and each intent branch changes only its own section.
	 */
	override suspend fun initUiState() = TicketState(
		TicketListUiState.INIT,
		TicketNewUiState.INIT,
		TicketCloseUiState.INIT,
		TicketMsgUiState.INIT,
		TicketReplyUiState.INIT,
	)

	override suspend fun handleIntent(intent: IUiIntent) {
		when (intent) {
			is TicketIntent.List -> {
				requestWithFlow(
					request = { api.ticketList() },
					onSuccess = { list ->
						sendUiState { copy(ticketListUiState = TicketListUiState.Success(list)) }
					},
					onError = { error ->
						sendUiState { copy(ticketListUiState = TicketListUiState.Error(error)) }
					},
					onComplete = {
						sendUiState { copy(ticketListUiState = TicketListUiState.Done) }
					},
				)
			}

			is TicketIntent.New -> {
				requestWithFlow(
					showLoading = true,
					showError = true,
					request = { api.ticketNew(intent.request) },
					onSuccess = {
						if (it) {
							sendUiState { copy(ticketNewUiState = TicketNewUiState.Success) }
						} else {
							// A false result goes out through the load channel with a localized
							// message instead, so ticketNewUiState keeps its previous value.
							sendLoadUiIntent(LoadUiIntent.Error(true, getString(R.string.ticket_submission_failed)))
						}
					},
				)
			}

			is TicketIntent.Close -> {
				requestWithFlow(
					showLoading = true,
					showError = true,
					request = { api.ticketClose(intent.request) },
					onSuccess = {
						if (it) {
							// A successful close leaves ticketCloseUiState untouched, so the
							// refreshed list is the only visible sign of success.
							sendUiIntent(TicketIntent.List())
						} else {
							sendUiState { copy(ticketCloseUiState = TicketCloseUiState.Error) }
						}
					},
				)
			}

			is TicketIntent.Msg -> {
				requestWithFlow(
					request = { api.ticketMsg(intent.id) },
					onSuccess = { data ->
						sendUiState { copy(ticketMsgUiState = TicketMsgUiState.Success(data)) }
					},
					onError = { error ->
						sendUiState { copy(ticketMsgUiState = TicketMsgUiState.Error(error)) }
					},
					onComplete = {
						sendUiState { copy(ticketMsgUiState = TicketMsgUiState.Done) }
					},
				)
			}

			is TicketIntent.Reply -> {
				requestWithFlow(
					showLoading = true,
					showError = true,
					request = { api.ticketReply(intent.request) },
					onSuccess = {
						if (it) {
							// Reload the conversation so the new reply shows up
							sendUiIntent(TicketIntent.Msg(intent.request.id ?: 0))
							// Success is set only after the Msg reload is queued, and a null
							// request id reloads thread 0.
							sendUiState { copy(ticketReplyUiState = TicketReplyUiState.Success) }
						} else {
							sendLoadUiIntent(LoadUiIntent.Error(true, getString(R.string.ticket_reply_failed)))
						}
					},
				)
			}
		}
	}
}
