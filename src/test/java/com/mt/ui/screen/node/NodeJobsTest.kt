/*
 * Checks, against the running core, that the profile's one selector group starts on A and that
 * patchSelector accepts only a member of a selector group. It also checks that the chosen proxy
 * survives a service restart. setUp builds a profile for each test from a listening socket and a
 * closed port, and each test must destroy every service it starts.
 */
package com.mt.ui.screen.node

import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.Profiles
import com.mt.utils.withClash
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class NodeJobsTest {
    private val proxyA = ServerSocket(0)
    /**
     * Bound and then closed at once, so this port refuses connections.
     */
    private val closedPort = ServerSocket(0).use { it.localPort }

    @Before
    fun setUp() {
        Profiles.init()
        Profiles.importActive(Profiles.serve(Profiles.yaml(proxyA.localPort, closedPort)))
    }

    @After
    fun tearDown() {
        proxyA.close()
        stopKoin()
    }

    @Test
    fun selectedProxyIsUsedAndKeptForTheNextStart() = runBlocking<Unit> {
        var service = Profiles.startService()
        assertEquals(listOf("Proxy"), withClash { queryGroupNames(this) })
        assertEquals("A", withClash { queryProxyGroup("Proxy", ProxySort.Default).now })

        assertTrue(withClash { patchSelector("Proxy", "B") })
        // Auto is a group of another kind, so selecting in it fails.
        assertFalse("not a selector", withClash { patchSelector("Auto", "B") })
        assertFalse("not a member", withClash { patchSelector("Proxy", "DIRECT") })
        assertEquals("B", withClash { queryProxyGroup("Proxy", ProxySort.Default).now })

        // A newly started service keeps the selection made before, so B is still the current
        // choice.
        service.destroy()
        service = Profiles.startService()
        assertEquals("B", withClash { queryProxyGroup("Proxy", ProxySort.Default).now })
        service.destroy()
    }
}
