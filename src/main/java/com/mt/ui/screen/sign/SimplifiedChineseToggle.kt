/*
 * Invoking switches the sign-in activity's language to simplified Chinese.
 */
package com.mt.ui.screen.sign

import com.bumptech.glide.OooO0o_2
import java.util.Locale

// Switches the sign-in screen to simplified Chinese
class SimplifiedChineseToggle(
    private val activity: SignInActivity
) : Function0<Unit> {
    override fun invoke() {
        this.toggleToSimplifiedChinese()
    }

    fun toggleToSimplifiedChinese() {
        // The field is set only while it is null; once it holds a value, later calls pass that
        // value on unchanged.
        if (OooO0o_2.OooO00o == null) {
            OooO0o_2.OooO00o = Locale.SIMPLIFIED_CHINESE
        }

        activity.toggleLanguage(locale = OooO0o_2.OooO00o)
    }
}
