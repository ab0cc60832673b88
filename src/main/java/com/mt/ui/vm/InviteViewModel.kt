package com.mt.ui.vm

import com.mt.R
import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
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
        when (intent) {
            is InviteIntent.UserConfig -> requestWithFlow(
                requestCall = { api.userConfig() },
                successBlock = { bean ->
                    sendUiState { copy(userConfigUiState = InviteUserConfigUiState.Success(bean)) }
                },
            )

            is InviteIntent.Fetch -> requestWithFlow(
                requestCall = { api.inviteFetch() },
                successBlock = { bean ->
                    sendUiState { copy(fetchUiState = InviteFetchUiState.Success(bean)) }
                },
                errorBlock = { msg ->
                    sendUiState { copy(fetchUiState = InviteFetchUiState.Error(msg)) }
                },
                completeBlock = {
                    sendUiState { copy(fetchUiState = InviteFetchUiState.Done) }
                },
            )

            is InviteIntent.New -> requestWithFlow(
                showLoading = true,
                isShowMsg = true,
                requestCall = { api.inviteNew() },
                successBlock = { isSuccess ->
                    if (isSuccess) {
                        // Reload the invite info so the new code is shown
                        sendUiIntent(InviteIntent.Fetch())
                        sendUiState { copy(newUiState = InviteNewUiState.Success) }
                    } else {
                        sendLoadUiIntent(LoadUiIntent.Error(true, getString(R.string.invite_code_new_failed)))
                    }
                },
            )

            is InviteIntent.Details -> requestWithFlow(
                requestCall = { api.inviteDetails() },
                successBlock = { list ->
                    sendUiState { copy(recordUiState = InviteRecordUiState.Success(list)) }
                },
                errorBlock = { msg ->
                    sendUiState { copy(recordUiState = InviteRecordUiState.Error(msg)) }
                },
            )

            is InviteIntent.Transfer -> requestWithFlow(
                showLoading = true,
                isShowMsg = true,
                requestCall = { api.transfer(intent.request) },
                successBlock = { isSuccess ->
                    if (isSuccess) {
                        sendUiState { copy(transferUiState = InviteTransferUiState.Success) }
                    } else {
                        sendLoadUiIntent(LoadUiIntent.Error(true, getString(R.string.transfer_failed)))
                    }
                },
            )

            is InviteIntent.Withdraw -> requestWithFlow(
                showLoading = true,
                isShowMsg = true,
                requestCall = { api.withdraw(intent.request) },
                successBlock = { isSuccess ->
                    if (isSuccess) {
                        sendUiState { copy(withdrawUiState = InviteWithdrawUiState.Success) }
                    } else {
                        sendLoadUiIntent(LoadUiIntent.Error(true, getString(R.string.withdraw_failed)))
                    }
                },
            )
        }
    }

    override suspend fun initUiState(): InviteState {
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
