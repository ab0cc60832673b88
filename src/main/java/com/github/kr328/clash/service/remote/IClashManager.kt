/*
 * The app calls this interface to list and read proxy groups, switch a selector, start health
 * checks, and read or replace the configuration override of one slot. queryProxyGroupNames can
 * leave out groups that can't be selected.
 */
package com.github.kr328.clash.service.remote

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort

/** What the app asks of the running core. */
interface IClashManager {
    fun queryProxyGroupNames(excludeNotSelectable: Boolean): List<String>
    fun queryProxyGroup(name: String, proxySort: ProxySort): ProxyGroup
    fun patchSelector(group: String, name: String): Boolean
    fun healthCheck(group: String)
    fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride
    fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride)
}
