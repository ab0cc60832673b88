/*
 * Saves the selected packages to the service and restarts the running Clash service only when the
 * set changed.
 */
package com.mt.ui.screen.profile

import com.mt.utils.clashRunning
import com.mt.utils.startClashService
import com.mt.utils.stopClashService

import kotlinx.coroutines.delay

internal suspend fun AccessControlActivity.syncAccessControlPackages() {
    // Compared before the assignment below, since afterwards both sides would be equal.
    val packagesChanged = (selected == service.accessControlPackages).not()

    // Update service
    service.accessControlPackages = selected

    // Nothing to do
    if (!clashRunning || !packagesChanged)
        return

    // Restart service
    stopClashService()
    // Polls every 200 ms until the service has stopped, then starts it again.
    while (clashRunning)
        delay(200)

    startClashService()
}
