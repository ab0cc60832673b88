/*
 * Opens the profile screen against its own PanelServer, which refuses the /user/ requests, and
 * checks that the screen starts SignInActivity and finishes. tearDown stops the server and Koin
 * after the test.
 */
package com.mt.ui.screen.profile

import com.mt.data.local.ConfigHelper
import com.mt.stubs.panel.PanelServer
import com.mt.ui.screen.sign.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Against the panel stand-in: the auth header's name is hidden, so /user/ answers 403 and the app goes to sign-in. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    /**
     * Each test instance starts its own server on a free port.
     */
    private val server = PanelServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun accountHomeGoesBackToSignInWhenThePanelRefuses() {
        ConfigHelper.baseUrl(server.url())
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals(SignInActivity::class.java.name, nextStarted(activity).component!!.className)
        // The refused session also closes the profile screen.
        assertTrue(activity.isFinishing)
    }
}
