/*
 * Models a sign-in outcome as INIT, Error carrying a message, or Success carrying the bean and a
 * nullable email.
 */
package com.mt.ui.state

import com.mt.domain.bean.SignBean

sealed class SignInUiState {
    data class Success(val bean: SignBean, val email: String?) : SignInUiState()
    data class Error(val msg: String) : SignInUiState()
    object INIT : SignInUiState()
}
