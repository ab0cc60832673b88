/*
 * Holds the Application once init has run, plus a supervisor scope on the IO dispatcher whose
 * children fail independently; destroy cancels every coroutine in that scope.
 */
package com.github.kr328.clash.common

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** The application and a scope that lives as long as it. */
object Global : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    /**
     * Reading this before init throws.
     */
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }

    fun destroy() {
        cancel()
    }
}
