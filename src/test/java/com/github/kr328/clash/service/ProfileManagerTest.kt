/*
 * Robolectric tests of the profile flow from download to a running service. A local server hands
 * out YAML, and the profile is created, committed and made active. The service's proxy groups are
 * then read back through withClash. Each test starts from Profiles.init and ends by stopping Koin,
 * so the next test builds its global state again.
 */
package com.github.kr328.clash.service

import android.os.Looper
import com.github.kr328.clash.service.model.Profile
import com.mt.ui.screen.AVAILABLE_PROFILE_QUERY
import com.mt.utils.withClash
import com.mt.utils.withProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ProfileManagerTest {
    @After
    fun stopApp() = stopKoin()

    @Before
    fun setUp() = Profiles.init()

    @Test
    fun importedProfileBecomesActiveAndLoads() {
        // Nothing is available before the import, which shows that the store starts empty for each
        // test.
        assertNull(runBlocking { withProfile(AVAILABLE_PROFILE_QUERY) })
        val profile = Profiles.importActive(Profiles.serve(Profiles.yaml(1, 2)))

        val active = runBlocking { withProfile(AVAILABLE_PROFILE_QUERY) }!!
        assertEquals(profile.uuid, active.uuid)
        assertTrue(active.imported && active.active)

        // The service is created after the import so it has an active profile to load. The
        // expected names are yaml's proxy-groups in file order.
        val service = Profiles.startService()
        assertEquals(listOf("Proxy", "Auto"), runBlocking { withClash { queryProxyGroupNames(false) } })
        service.destroy()
    }

    @Test
    fun failedDownloadOrBadProfileIsNotImported() = runBlocking {
        // Two ways to fail: a 404 reply, and a 200 reply whose YAML has an unclosed flow list.
        // Commit must throw IOException for both and leave imported false.
        for (url in listOf(Profiles.serve("not found", 404), Profiles.serve("proxies: [oops"))) {
            withProfile {
                val uuid = create(Profile.Type.Url, "Bad", url)
                try {
                    commit(uuid)
                    fail("committed $url")
                } catch (expected: IOException) {
                }
                assertFalse(queryByUUID(uuid)!!.imported)
            }
        }
    }

    @Test
    fun updatingTheActiveProfileReloadsTheRunningService() {
        val profile = Profiles.importActive(Profiles.serve(Profiles.yaml(1, 2)))
        val service = Profiles.startService()
        // Turns the url-test group Auto into a fallback group named Fallback, so a reload shows up
        // as a changed second group name.
        val other = Profiles.yaml(1, 2).replace("\"Auto\"", "\"Fallback\"").replace("url-test", "fallback")

        runBlocking { withProfile { patch(profile.uuid, "Renamed", Profiles.serve(other), 0); commit(profile.uuid) } }
        // Runs the main-looper tasks queued by the commit before the groups are read back.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Proxy", "Fallback"), runBlocking { withClash { queryProxyGroupNames(false) } })
        assertEquals("Renamed", runBlocking { withProfile { queryActive()!!.name } })
        service.destroy()
    }
}
