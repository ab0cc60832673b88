/*
 * Invoking switches the sign-in activity's language to English.
 */
package com.mt.ui.screen.sign

import com.bumptech.glide.OooO0o_2
import java.util.Locale

// Switches the sign-in screen to English
class EnglishLanguageToggle(
    private val activity: SignInActivity
) : Function0<Unit> {
    override fun invoke() {
        this.toggleToEnglish()
    }

    fun toggleToEnglish() {
        // The field is set only while it is null; once it holds a value, later calls pass that
        // value on unchanged.
        if (OooO0o_2.OooO0O0 == null) {
            OooO0o_2.OooO0O0 = Locale.ENGLISH
        }

        activity.toggleLanguage(locale = OooO0o_2.OooO0O0)
    }
}
