package com.mt.ui.screen.profile

import kotlin.jvm.functions.Function0

class WithdrawMessageSetter(
    private val activity: WithdrawActivity,
    private val method: String?,
) : Function0<Unit> {

    override fun invoke() {
        activity.binding.setMessage(method)
    }

}
