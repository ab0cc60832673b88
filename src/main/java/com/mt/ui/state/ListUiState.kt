/*
 * Order list states: INIT, Done, Error with a message, or Success holding OrderBeans.
 */
package com.mt.ui.state

import com.mt.domain.bean.OrderBean

sealed class ListUiState {
    object INIT : ListUiState()
    object Done : ListUiState()
    data class Error(val msg: String) : ListUiState()
    data class Success(val list: List<OrderBean>) : ListUiState()
}
