/*
 * Shared fixtures for the service and screen tests. yaml builds a two-proxy config, serve
 * publishes any body on a free loopback port, and init sets up global state with VPN consent
 * already given. importActive and startService then put a profile and the service in place.
 * Callers run serve before importActive, because the URL must answer when commit downloads it.
 */
package com.github.kr328.clash.service

import com.github.kr328.clash.common.Global
import com.github.kr328.clash.service.model.Profile
import com.mt.utils.withProfile
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVpnService
import java.net.InetSocketAddress

/** Test helpers: a subscription server on this machine, an imported active profile, a running service. */
object Profiles {
    /**
     * The ports are only written into the proxy entries. A and B are both in the select group
     * Proxy and in the url-test group Auto, and every rule goes to Proxy.
     */
    fun yaml(portA: Int, portB: Int) = """
        mode: rule
        proxies:
          - {"name": "A", "type": "ss", "server": "127.0.0.1", "port": $portA, "cipher": "aes-128-gcm", "password": "x"}
          - {"name": "B", "type": "trojan", "server": "127.0.0.1", "port": $portB, "password": "x"}
        proxy-groups:
          - {"name": "Proxy", "type": "select", "proxies": ["A", "B"]}
          - {"name": "Auto", "type": "url-test", "proxies": ["A", "B"]}
        rules:
          - MATCH,Proxy
    """.trimIndent()

    /** Serves [body] with [code] at a local URL, as the panel's subscription download does. */
    fun serve(body: String, code: Int = 200): String {
        // Port 0 lets the OS pick a free port, which is read back below from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            // The exact byte length is sent as Content-Length. The same body and code answer every
            // path under /.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Only the port matters: any path and query fall under the root context.
        return "http://127.0.0.1:${server.address.port}/api/v1/client/subscribe?token=t"
    }

    /** The app's global state, with VPN permission given before (as on any start after the first). */
    fun init() {
        Global.init(RuntimeEnvironment.getApplication())
        // A null prepare result means VpnService.prepare reports that no consent dialog is needed.
        ShadowVpnService.setPrepareResult(null)
    }

    /** Imports the profile at [url] and makes it the active one, as the main screen does. */
    fun importActive(url: String): Profile = runBlocking {
        withProfile {
            val uuid = create(Profile.Type.Url, "Subscription", url)
            commit(uuid)
            // Queried after commit, so the returned profile carries the uuid and imported state
            // held by the store.
            queryByUUID(uuid)!!.also { setActive(it) }
        }
    }

    /**
     * create() runs onCreate only. Whether the service keeps running depends on the active
     * profile, as TunServiceTest checks.
     */
    fun startService(): ServiceController<TunService> =
        Robolectric.buildService(TunService::class.java).create()
}
