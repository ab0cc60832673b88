/*
 * Sealed UI state for a plan list: initial, done, loaded with user config and plans, or failed
 * with a message.
 */
package com.mt.ui.state

import com.mt.domain.bean.PlanBean
import com.mt.domain.bean.UserConfigBean

sealed class PlanListUiState {
    object INIT : PlanListUiState()
    object Done : PlanListUiState()
    data class Success(val bean: UserConfigBean,val list: List<PlanBean>) : PlanListUiState()
    data class Error(val msg: String) : PlanListUiState()
}
