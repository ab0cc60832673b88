package com.github.kr328.clash.core.model

/** A proxy group: its type, members and the member it uses [now]. */
data class ProxyGroup(
    val type: Proxy.Type,
    val proxies: List<Proxy>,
    val now: String,
)
