/*
 * serviceRunning lives only in memory and resets with the process; shouldStartClashOnBoot is an
 * empty marker file, so it survives reboots.
 */
package com.github.kr328.clash.service

import com.github.kr328.clash.common.Global

/** The service's status: whether it runs now, and whether it ran when the device went down. */
object StatusProvider {
    /**
     * Volatile, so writes from the service are seen on other threads.
     */
    @Volatile
    var serviceRunning = false

    /** True from the service's start until the user stops it, so a reboot starts it again. */
    var shouldStartClashOnBoot: Boolean
        get() = marker.exists()
        set(value) {
            if (value) marker.createNewFile() else marker.delete()
        }

    private val marker
        get() = Global.application.filesDir.resolve("service_running")
}
