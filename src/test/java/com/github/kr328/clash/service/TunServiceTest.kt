/*
 * Tests how TunService starts and stops through the app's startClashService and stopClashService
 * helpers. The recorded start intent is replayed into a Robolectric service, then the running
 * state, the boot flag and the broadcasts sent are checked. actions cuts each broadcast action to
 * its last dotted part, so the checks do not depend on the package prefix.
 */
package com.github.kr328.clash.service

import android.content.Intent
import com.mt.utils.clashRunning
import com.mt.utils.startClashService
import com.mt.utils.stopClashService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class TunServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read sees all broadcasts sent so far rather than a snapshot.
     */
    private val actions get() = shadowOf(app).broadcastIntents.map { it.action!!.substringAfterLast('.') }

    @After
    fun stopApp() = stopKoin()

    @Before
    fun setUp() = Profiles.init()

    @Test
    fun startAndStopTheService() {
        Profiles.importActive(Profiles.serve(Profiles.yaml(1, 2)))

        // A null return means no permission request was needed and the start intent was sent.
        assertNull(app.startClashService())
        val started = shadowOf(app).nextStartedService
        assertEquals(TunService::class.java.name, started.component!!.className)
        // The service is built from the recorded intent, because Robolectric only records a start
        // without running the service.
        val service = Robolectric.buildService(TunService::class.java, started).create()
        assertTrue(clashRunning)
        assertTrue(StatusProvider.shouldStartClashOnBoot)
        assertTrue(actions.contains("CLASH_STARTED"))

        // A stop by the user clears the boot flag at once, before the service is destroyed.
        app.stopClashService()
        assertEquals(TunService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse("a stop by the user is kept over a reboot", StatusProvider.shouldStartClashOnBoot)
        service.destroy()
        assertFalse(clashRunning)
        assertTrue(actions.contains("CLASH_STOPPED"))
    }

    @Test
    fun withoutVpnPermissionTheRequestIsAnsweredInstead() {
        val request = Intent("android.net.VpnService")
        // A non-null prepare result means consent is still pending, so startClashService returns
        // it for the caller to launch instead of starting the service.
        ShadowVpnService.setPrepareResult(request)
        assertSame(request, app.startClashService())
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun withoutActiveProfileTheServiceStopsItself() {
        // No importActive here, so there is no active profile. The service stops itself during
        // onCreate without announcing a start.
        val service = Profiles.startService()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertFalse(actions.contains("CLASH_STARTED"))
        service.destroy()
    }
}
