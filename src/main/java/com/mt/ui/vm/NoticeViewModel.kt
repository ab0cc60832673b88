/*
 * Handles only NoticeIntent.Notice, running api.notice() through requestWithFlow and writing each
 * outcome into NoticeState via sendUiState with copy. Success carries the list, error carries the
 * message, and completion sets NoticeDone. Other intents change nothing, and the state starts as
 * INIT.
 */
package com.mt.ui.vm

import com.mt.base.BaseViewModel
import com.mt.base.IUiIntent
import com.mt.domain.repository.ApiRepository
import com.mt.ui.intent.NoticeIntent
import com.mt.ui.state.NoticeState
import com.mt.ui.state.NoticeUiState

class NoticeViewModel(private val api: ApiRepository) : BaseViewModel<NoticeState, NoticeIntent>() {

    override suspend fun handleIntent(intent: IUiIntent) {
        when (intent) {
            is NoticeIntent.Notice -> {
                requestWithFlow(
                    request = { api.notice() },
                    onSuccess = { list -> sendUiState { copy(NoticeUiState.NoticeSuccess(list)) } },
                    onError = { msg -> sendUiState { copy(NoticeUiState.NoticeError(msg)) } },
                    onComplete = { sendUiState { copy(NoticeUiState.NoticeDone) } }
                )
            }
            else -> {}
        }
    }

    /**
     * This is the state seen before any intent has been handled.
     */
    override suspend fun initUiState(): NoticeState {
        return NoticeState(NoticeUiState.INIT)
    }

}
