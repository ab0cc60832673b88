/*
 * Runs boot with both the control URL and the cached base URL on one local panel server, then
 * checks the failure dialog and its Retry path. The server is started for each test on a free port
 * and stopped afterwards, together with Koin.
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

/** Boot against the panel and control servers' stand-in. */
@RunWith(RobolectricTestRunner::class)
class BootFlowTest {
    private lateinit var server: PanelServer

    @Before
    fun setUp() {
        server = PanelServer.start(0)
        System.setProperty("mt.control.path", "control")
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** The control server answers, but the API-host race sends a header whose name is hidden (""), which OkHttp refuses: no host wins, and with no cached base URL boot offers Retry/Exit; Retry asks the control server again. */
    @Test
    fun controlAnswerThenRaceFailsGivesRetryExit() {
        // Control and base URL share one server, so the control answer arrives and the failure
        // comes later in the flow.
        System.setProperty("mt.control.url", server.url())
        ConfigHelper.baseUrl(server.url())
        val activity = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        idleUntil { shownDialog() != null }
        val dialog = shownDialog()!!
        // The failure dialog shows the timeout message, with Retry as its positive label.
        assertEquals(activity.getString(R.string.timeout_or_no_valid_response), dialog.findViewById<TextView>(R.id.tvContent).text)
        assertEquals(activity.getString(R.string.retry), dialog.findViewById<TextView>(R.id.tvPositive).text)
        dialog.findViewById<android.view.View>(R.id.slPositive).performClick()
        // Waits for a different dialog instance, so the first dialog is not mistaken for the one
        // from the retried attempt.
        idleUntil { shownDialog() != null && shownDialog() !== dialog }
        // The new dialog offers Exit as its negative choice, which shows that Retry ran the flow
        // again to the same end.
        assertEquals(activity.getString(R.string.exit), shownDialog()!!.findViewById<TextView>(R.id.tvNegative).text)
    }
}
