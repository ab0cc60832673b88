/*
 * Sealed UI state for sending an email verification: initial, a result flag, or an error message.
 */
package com.mt.ui.state

sealed class SendEmailVerifyUiState {
    object INIT : SendEmailVerifyUiState()
    data class Success(val success: Boolean) : SendEmailVerifyUiState()
    data class Error(val msg: String) : SendEmailVerifyUiState()
}
