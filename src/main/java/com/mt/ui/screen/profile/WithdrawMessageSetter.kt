/*
 * Callable that passes the stored method, null included, to the binding's setAccount.
 */
package com.mt.ui.screen.profile


class WithdrawMessageSetter(
    private val activity: WithdrawActivity,
    private val method: String?,
) : Function0<Unit> {

    override fun invoke() {
        activity.binding.setAccount(method)
    }

}
