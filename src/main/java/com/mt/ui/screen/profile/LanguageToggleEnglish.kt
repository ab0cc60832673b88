/*
 * Callback that toggles the activity's language to a locale kept in a shared static field, seeding
 * it with English.
 */
package com.mt.ui.screen.profile

import com.bumptech.glide.OooO0o_2
import java.util.Locale

internal class LanguageToggleEnglish(val activity: SettingsActivity) :
    () -> Unit {
    override fun invoke() {
        // Only a null field is replaced, so a locale stored earlier is kept.
        if (OooO0o_2.OooO0O0 == null) {
            OooO0o_2.OooO0O0 = Locale.ENGLISH
        }
        // The first parameter keeps its default value
        activity.toggleLanguage(locale = OooO0o_2.OooO0O0)
    }

}
