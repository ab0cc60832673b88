/*
 * A callback that shows the given email suffix as the binding's message when invoked.
 */
package com.mt.ui.screen.sign

class SignUpSuffixMessageFunction(private val activity: SignUpActivity, private val suffix: String) : () -> Unit {
    override fun invoke() {
        activity.binding.setMessage(suffix)
    }
}
