/*
 * Starts a local panel server for each test and points the cached base URL at it, while the
 * control URL points at a freed port. The test waits for the terms dialog, checks its title and
 * negative label, presses the positive choice and expects WelcomeActivity next. The server and
 * Koin are stopped after each test.
 */
package com.mt.ui

import android.widget.TextView
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.idleUntil
import com.mt.shownDialog
import com.mt.stubs.panel.PanelServer
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Boot against the panel stand-in when no control server answers (a test class runs in a process of its own). */
@RunWith(RobolectricTestRunner::class)
class BootCachedUrlTest {
    private lateinit var server: PanelServer

    @Before
    fun setUp() {
        // Port 0: the server takes a free port, which is read back through server.url().
        server = PanelServer.start(0)
        // Set before boot reads it. The control URL is set inside the test itself.
        System.setProperty("mt.control.path", "control")
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** Control unreachable: the cached base URL's moetor/config answers, so a first launch shows the agreement, and Agree opens the welcome pages. */
    @Test
    fun cachedBaseUrlLeadsToAgreementThenWelcome() {
        // A freed port, so the control request is refused and boot falls back to the base URL set
        // next.
        System.setProperty("mt.control.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        ConfigHelper.baseUrl(server.url())
        val activity = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        idleUntil { shownDialog() != null }
        val dialog = shownDialog()!!
        assertEquals("Terms of Service", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(activity.getString(R.string.disagree), dialog.findViewById<TextView>(R.id.tvNegative).text)
        // The agreement is accepted by clicking slPositive. The next started activity is read
        // right after, with no idling, so the click starts it directly.
        dialog.findViewById<android.view.View>(R.id.slPositive).performClick()
        assertEquals(WelcomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
