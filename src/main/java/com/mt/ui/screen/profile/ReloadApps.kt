/*
 * Reloads the app list, passing the current selection as the selected set.
 */
package com.mt.ui.screen.profile

internal suspend fun AccessControlActivity.reloadApps() {
    loadApps(selected)
}
