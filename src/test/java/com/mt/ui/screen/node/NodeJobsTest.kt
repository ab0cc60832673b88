package com.mt.ui.screen.node

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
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
        assertFalse("not a selector", withClash { patchSelector("Auto", "B") })
        assertFalse("not a member", withClash { patchSelector("Proxy", "DIRECT") })
        assertEquals("B", withClash { queryProxyGroup("Proxy", ProxySort.Default).now })

        service.destroy()
        service = Profiles.startService()
        assertEquals("B", withClash { queryProxyGroup("Proxy", ProxySort.Default).now })
        service.destroy()
    }

    /** As ModeSwitchCommit switches: the session override's mode over the profile's. */
    private suspend fun switchMode(mode: TunnelState.Mode) = withClash {
        val slot = Clash.OverrideSlot.Session
        patchOverride(slot, queryOverride(slot).also { it.mode = mode })
    }

    @Test
    fun globalModeRoutesThroughTheGlobalGroup() = runBlocking<Unit> {
        val service = Profiles.startService()
        switchMode(TunnelState.Mode.Global)
        assertEquals(TunnelState.Mode.Global, withClash { queryOverride(Clash.OverrideSlot.Session).mode })
        assertEquals(listOf("GLOBAL", "Proxy"), withClash { queryGroupNames(this) })
        val global = withClash { queryProxyGroup("GLOBAL", ProxySort.Default) }
        assertEquals(listOf("DIRECT", "REJECT", "A", "B", "Proxy", "Auto"), global.proxies.map { it.name })

        switchMode(TunnelState.Mode.Rule)
        assertEquals(listOf("Proxy"), withClash { queryGroupNames(this) })
        service.destroy()
    }

    @Test
    fun healthCheckMeasuresAConnectionToEachProxy() = runBlocking<Unit> {
        val service = Profiles.startService()
        assertEquals(listOf(-1, -1), withClash { queryProxyGroup("Proxy", ProxySort.Default).proxies.map { it.delay } })

        withClash { checkGroupHealth(this, "Proxy") }

        val delays = withClash { queryProxyGroup("Proxy", ProxySort.Delay).proxies.associate { it.name to it.delay } }
        assertTrue("reachable: ${delays["A"]}", delays["A"]!! in 0..Short.MAX_VALUE)
        assertFalse("refused: ${delays["B"]}", delays["B"]!! in 0..Short.MAX_VALUE)
        service.destroy()
    }
}
