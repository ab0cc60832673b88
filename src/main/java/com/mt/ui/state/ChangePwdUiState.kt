/*
 * Success carries a Boolean, so a Success may still hold false.
 */
package com.mt.ui.state

sealed class ChangePwdUiState {
    object INIT: ChangePwdUiState()
    data class Success(val success: Boolean): ChangePwdUiState()
}
