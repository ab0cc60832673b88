/*
 * The invite intents: four carry nothing, while Transfer and Withdraw each carry the request body
 * for their call.
 */
package com.mt.ui.intent

import com.mt.base.IUiIntent
import com.mt.domain.request.TransferRequest
import com.mt.domain.request.WithdrawRequest

sealed class InviteIntent : IUiIntent {
    class UserConfig : InviteIntent()
    class Fetch : InviteIntent()
    class New : InviteIntent()
    class Details : InviteIntent()
    class Transfer(val request: TransferRequest) : InviteIntent()
    class Withdraw(val request: WithdrawRequest) : InviteIntent()
}
