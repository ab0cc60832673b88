/*
 * Sealed password-reset UI state: initial, a result flag, or an error message.
 */
package com.mt.ui.state

sealed class ResetPwdUiState {
    object INIT : ResetPwdUiState()
    data class Success(val success: Boolean) : ResetPwdUiState()
    data class Error(val msg: String) : ResetPwdUiState()
}
