/*
 * Turns invite-related intents into API calls and stores each result in its own field of one
 * shared InviteState. handleIntent matches the intent type and hands the request to
 * requestWithFlow, whose callbacks copy the current state with a new sub-state for that call. New,
 * Transfer and Withdraw ask for loading and error display, and treat a false result as a failure
 * reported as a load error with a localized message. Only Fetch also sets a Done state when it
 * completes. initUiState starts every sub-state at INIT.
 */
package com.mt.ui.vm

import com.mt.R
import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.domain.repository.ApiRepository
import com.mt.base.LoadUiIntent
import com.mt.ui.intent.InviteIntent
import com.mt.ui.state.InviteFetchUiState
import com.mt.ui.state.InviteNewUiState
import com.mt.ui.state.InviteRecordUiState
import com.mt.ui.state.InviteState
import com.mt.ui.state.InviteTransferUiState
import com.mt.ui.state.InviteUserConfigUiState
import com.mt.ui.state.InviteWithdrawUiState
import com.mt.utils.getString

class InviteViewModel(private val api: ApiRepository) :
    BaseViewModel<InviteState, InviteIntent>() {

    override suspend fun handleIntent(intent: IUiIntent) {
        // The when has no else branch, so any intent not listed here produces no request and no
        // state change.
        when (intent) {
            is InviteIntent.UserConfig -> requestWithFlow(
                request = { api.userConfig() },
                onSuccess = { bean ->
                    sendUiState { copy(inviteUserConfigUiState = InviteUserConfigUiState.Success(bean)) }
                },
            )

            is InviteIntent.Fetch -> requestWithFlow(
                request = { api.inviteFetch() },
                onSuccess = { bean ->
                    sendUiState { copy(inviteFetchUiState = InviteFetchUiState.Success(bean)) }
                },
                onError = { msg ->
                    sendUiState { copy(inviteFetchUiState = InviteFetchUiState.Error(msg)) }
                },
                onComplete = {
                    sendUiState { copy(inviteFetchUiState = InviteFetchUiState.Done) }
                },
            )

            is InviteIntent.New -> requestWithFlow(
                showLoading = true,
                showError = true,
                request = { api.inviteNew() },
                onSuccess = { isSuccess ->
                    if (isSuccess) {
                        // Reload the invite info so the new code is shown
                        sendUiIntent(InviteIntent.Fetch())
                        // Fetch is sent as a new intent rather than called here, so it goes back
                        // through handleIntent and updates inviteFetchUiState on its own; the New
                        // success state is set without waiting for that reload.
                        sendUiState { copy(inviteNewUiState = InviteNewUiState.Success) }
                    } else {
                        // A false result leaves inviteNewUiState unchanged, so the screen learns
                        // of the failure only through this load error.
                        sendLoadUiIntent(LoadUiIntent.Error(true, getString(R.string.invite_code_new_failed)))
                    }
                },
            )

            is InviteIntent.Details -> requestWithFlow(
                request = { api.inviteDetails() },
                onSuccess = { list ->
                    sendUiState { copy(inviteRecordUiState = InviteRecordUiState.Success(list)) }
                },
                onError = { msg ->
                    sendUiState { copy(inviteRecordUiState = InviteRecordUiState.Error(msg)) }
                },
            )

            is InviteIntent.Transfer -> requestWithFlow(
                showLoading = true,
                showError = true,
                request = { api.transfer(intent.request) },
                onSuccess = { isSuccess ->
                    if (isSuccess) {
                        // Transfer carries its request data in the intent, and only a true result
                        // marks the transfer as successful.
                        sendUiState { copy(inviteTransferUiState = InviteTransferUiState.Success) }
                    } else {
                        // As with New, a false result is reported only as a load error and the
                        // transfer sub-state keeps its previous value.
                        sendLoadUiIntent(LoadUiIntent.Error(true, getString(R.string.transfer_failed)))
                    }
                },
            )

            is InviteIntent.Withdraw -> requestWithFlow(
                showLoading = true,
                showError = true,
                request = { api.withdraw(intent.request) },
                onSuccess = { isSuccess ->
                    if (isSuccess) {
                        sendUiState { copy(inviteWithdrawUiState = InviteWithdrawUiState.Success) }
                    } else {
                        // A false withdraw result leaves inviteWithdrawUiState as it was and
                        // reports the failure as a load error.
                        sendLoadUiIntent(LoadUiIntent.Error(true, getString(R.string.withdraw_failed)))
                    }
                },
            )
        }
    }

    override suspend fun initUiState(): InviteState {
        // The arguments are positional, so their order must match the order of the InviteState
        // constructor parameters.
        return InviteState(
            InviteUserConfigUiState.INIT,
            InviteFetchUiState.INIT,
            InviteNewUiState.INIT,
            InviteRecordUiState.INIT,
            InviteTransferUiState.INIT,
            InviteWithdrawUiState.INIT,
        )
    }
}
