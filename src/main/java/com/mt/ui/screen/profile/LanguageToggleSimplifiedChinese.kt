/*
 * Callback that toggles the activity's language to a locale kept in a shared static field, seeding
 * it with Simplified Chinese.
 */
package com.mt.ui.screen.profile

import com.bumptech.glide.OooO0o_2
import java.util.Locale

internal class LanguageToggleSimplifiedChinese(val activity: SettingsActivity) :
    () -> Unit {
    override fun invoke() {
        // Only a null field is replaced, so a locale stored earlier is kept.
        if (OooO0o_2.OooO00o == null) {
            OooO0o_2.OooO00o = Locale.SIMPLIFIED_CHINESE
        }

        // The first parameter keeps its default value
        activity.toggleLanguage(locale = OooO0o_2.OooO00o)
    }

}
