/*
 * Type.group is true only for Relay through LoadBalance, the kinds built from other proxies.
 */
package com.github.kr328.clash.core.model

/** A proxy or group as a group lists it; [delay] is -1 until a health check measured it. */
data class Proxy(
    val name: String,
    val type: Type,
    val delay: Int,
) {
    /**
     * An engine type string that matches no constant name comes out of Gson as null, not as
     * Unknown.
     */
    enum class Type(val group: Boolean) {
        Direct(false),
        Reject(false),
        Shadowsocks(false),
        ShadowsocksR(false),
        Socks5(false),
        Http(false),
        Vmess(false),
        Vless(false),
        Trojan(false),
        Hysteria2(false),
        Tuic(false),
        WireGuard(false),
        Relay(true),
        Selector(true),
        Fallback(true),
        URLTest(true),
        LoadBalance(true),
        Unknown(false);
    }
}
