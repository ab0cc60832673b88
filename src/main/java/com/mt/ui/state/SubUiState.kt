/*
 * Describes a SubBean request as an initial state, an error with a message, a success holding the
 * bean, or done.
 */
package com.mt.ui.state

import com.mt.domain.bean.SubBean

sealed class SubUiState {

    object INIT : SubUiState()

    data class Error(val msg: String, val isStartNow: Boolean) : SubUiState()

    data class Success(val bean: SubBean, val isStartNow: Boolean) : SubUiState()

    object Done : SubUiState()
}
