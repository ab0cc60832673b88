/*
 * Wraps a single NoticeUiState so it can serve as an IUiState.
 */
package com.mt.ui.state

import com.mt.base.IUiState

data class NoticeState(
    val noticeUiState: NoticeUiState,
) : IUiState
