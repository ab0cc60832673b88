/*
 * Models traffic-record loading as a closed set of states: initial, loaded list, finished, or an
 * error message.
 */
package com.mt.ui.state

import com.mt.domain.bean.TrafficLogBean

//流量记录
sealed class TrafficLogUiState {
    object INIT : TrafficLogUiState()
    data class Success(val list: List<TrafficLogBean>) : TrafficLogUiState()
    object Done : TrafficLogUiState()
    data class Error(val msg: String) : TrafficLogUiState()
}
