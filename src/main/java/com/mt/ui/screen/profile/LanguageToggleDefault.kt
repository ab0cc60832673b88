/*
 * Callback that calls toggleLanguage(true) on the settings activity, leaving the locale argument
 * at its default.
 */
package com.mt.ui.screen.profile

internal class LanguageToggleDefault(val activity: SettingsActivity) :
    () -> Unit {

    override fun invoke() {
        activity.toggleLanguage(true)
    }
}
