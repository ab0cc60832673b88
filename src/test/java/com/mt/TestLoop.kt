/*
 * Polling helpers shared by the UI tests. idleUntil alternates 200 ms of main-looper time with 20
 * ms of real sleep, and shownDialog reads the latest dialog.
 */
package com.mt

import android.app.Dialog
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper (virtual time) while network calls on other threads finish, until [done] or ~40 s. */
fun idleUntil(done: () -> Boolean) {
    // 200 rounds of 200 ms make the 40 s of looper time. On timeout it returns quietly, so callers
    // must assert the condition themselves.
    for (i in 0 until 200) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }
}

/** The dialog shown last, if it is still showing. */
fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
