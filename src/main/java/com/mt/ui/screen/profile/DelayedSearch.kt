/*
 * Suspends for 200 ms, then runs the activity's search.
 */
package com.mt.ui.screen.profile

import kotlinx.coroutines.delay

internal suspend fun AccessControlActivity.delayedSearch() {
    delay(200)
    search()
}
