/*
 * Gson maps Mode by constant name, so the names must match the engine's.
 */
package com.github.kr328.clash.core.model

/** How the tunnel routes: straight out, all through one selection, or by the profile's rules. */
data class TunnelState(val mode: Mode) {
    enum class Mode {
        Direct, Global, Rule
    }
}
