/*
 * Sign-related UI intents as a sealed IUiIntent hierarchy, each case carrying the same SignRequest
 * type so handlers can match exhaustively.
 */
package com.mt.ui.intent

import com.mt.base.IUiIntent
import com.mt.domain.request.SignRequest

sealed class SignIntent : IUiIntent {
    data class SignIn(val request: SignRequest) : SignIntent()
    data class ResetPwd(val request: SignRequest) : SignIntent()
    data class SendEmailVerify(val request: SignRequest) : SignIntent()
    data class SignUp(val request: SignRequest) : SignIntent()

}
