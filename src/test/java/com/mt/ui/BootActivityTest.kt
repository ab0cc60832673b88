/*
 * Launches BootActivity with every server address pointing at a port that was just freed, so each
 * request is refused. It checks that a first launch ends on the welcome pages. Koin is stopped
 * afterwards so the next test can start the app again.
 */
package com.mt.ui

import android.widget.TextView
import com.mt.App
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.idleUntil
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootActivityTest {
    @After
    fun tearDown() = stopKoin()

    /** No control server answers: boot carries on with the cached base URL, whose config fails too, so a first launch opens the welcome pages. */
    @Test
    fun startShowsBootThenWelcomeWhenNoServerAnswers() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // Opening and closing a socket on port 0 gives a port that nothing listens on.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("mt.control.url", "http://127.0.0.1:$closedPort/")
        System.setProperty("mt.control.path", "control")
        ConfigHelper.baseUrl("http://127.0.0.1:$closedPort/")

        val activity = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        val copyright = activity.findViewById<TextView>(R.id.tvCopyright).text.toString()
        assertTrue(copyright, copyright.contains(activity.getString(R.string.app_name)))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The first read may already hold the next activity. Since each read removes the intent,
        // the ?: keeps a found intent from being replaced by a later null.
        var next = app.nextStartedActivity
        idleUntil { next = next ?: app.nextStartedActivity; next != null }
        assertEquals(WelcomeActivity::class.java.name, next!!.component!!.className)
        // Boot finishes itself after handing over to the welcome screen.
        assertTrue(activity.isFinishing)
    }
}
