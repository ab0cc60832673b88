/*
 * Sealed UI state for a single plan: initial, done, loaded with user config and one plan, or an
 * error message.
 */
package com.mt.ui.state

import com.mt.domain.bean.PlanBean
import com.mt.domain.bean.UserConfigBean

sealed class PlanUiState {
    object INIT : PlanUiState()
    object Done : PlanUiState()
    data class Success(val bean: UserConfigBean,val plan: PlanBean) : PlanUiState()
    data class Error(val msg: String) : PlanUiState()
}
