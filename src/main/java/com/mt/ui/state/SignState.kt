/*
 * Groups the email-verify, sign-in, sign-up and reset-password sub-states into one immutable
 * IUiState value.
 */
package com.mt.ui.state

import com.mt.base.IUiState

data class SignState(
    val sendEmailVerifyUiState: SendEmailVerifyUiState,
    val signInUiState: SignInUiState,
    val signUpUiState: SignUpUiState,
    val resetPwdUiState: ResetPwdUiState,
) : IUiState
