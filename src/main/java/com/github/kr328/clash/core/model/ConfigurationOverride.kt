package com.github.kr328.clash.core.model

/** Settings laid over the loaded profile; null leaves the profile's own. */
class ConfigurationOverride(
    var mode: TunnelState.Mode? = null,
)
