/*
 * Models a sign-up outcome with the same three cases as sign-in: INIT, Error with message, Success
 * with bean and nullable email.
 */
package com.mt.ui.state

import com.mt.domain.bean.SignBean

sealed class SignUpUiState {
    data class Success(val bean: SignBean, val email: String?) : SignUpUiState()
    data class Error(val msg: String) : SignUpUiState()
    object INIT : SignUpUiState()
}
