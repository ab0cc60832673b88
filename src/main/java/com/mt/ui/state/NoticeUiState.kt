/*
 * Notice list states: INIT, NoticeDone, NoticeError with a message, or NoticeSuccess holding the
 * NoticeBean list.
 */
package com.mt.ui.state

import com.mt.domain.bean.NoticeBean

sealed class NoticeUiState {
    object INIT : NoticeUiState()
    object NoticeDone : NoticeUiState()
    data class NoticeError(val msg: String) : NoticeUiState()
    data class NoticeSuccess(val list: List<NoticeBean>) : NoticeUiState()
}
