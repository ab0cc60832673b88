/*
 * A single object whose launch attaches ApplicationObserver to Global.application and starts
 * nothing else.
 */
package com.mt.remote

import com.github.kr328.clash.common.Global
import com.mt.utils.ApplicationObserver

/** The main process's side of the VPN core: starts watching the app's activities. */
object Remote {
    fun launch() {
        ApplicationObserver.attach(Global.application)
    }
}
