/*
 * Bundles five order sub-states into one IUiState; the data class copy() replaces one field and
 * keeps the others.
 */
package com.mt.ui.state

import com.mt.base.IUiState

data class OrderState(
    val detailsUiState: DetailsUiState,
    val paymentListUiState: PaymentListUiState,
    val cancelUiState: CancelUiState,
    val listUiState: ListUiState,
    val checkoutUiState: CheckoutUiState,
) : IUiState
