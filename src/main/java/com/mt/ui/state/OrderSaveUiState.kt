/*
 * Order save state: INIT, then Success carrying a tradeNo string.
 */
package com.mt.ui.state

sealed class OrderSaveUiState {
    object INIT : OrderSaveUiState()
    data class Success(val tradeNo: String) : OrderSaveUiState()
}
