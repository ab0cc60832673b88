/*
 * Sealed UI state for a payment list: initial, or loaded with payment beans.
 */
package com.mt.ui.state

import com.mt.domain.bean.PaymentBean

sealed class PaymentListUiState {
    object INIT : PaymentListUiState()
    data class Success(val list: List<PaymentBean>) : PaymentListUiState()
}
