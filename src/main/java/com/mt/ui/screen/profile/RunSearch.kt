/*
 * Runs the activity's search at once, without delayedSearch's wait.
 */
package com.mt.ui.screen.profile

internal suspend fun AccessControlActivity.runSearch() {
    search()
}
