/*
 * Offers INIT, or Success holding the whole ApiResponse<Any> without unpacking it.
 */
package com.mt.ui.state

import com.mt.domain.http.utils.ApiResponse

sealed class CheckoutUiState{
    object INIT:CheckoutUiState()
    data class Success(val bean: ApiResponse<Any>):CheckoutUiState()
}
