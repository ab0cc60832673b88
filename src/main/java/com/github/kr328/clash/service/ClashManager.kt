/*
 * Delegates every call to Clash unchanged except patchSelector, which also writes an accepted
 * choice to the selections table so TunService.load can replay it; with no active profile, the
 * choice reaches only the running core.
 */
package com.github.kr328.clash.service

import com.github.kr328.clash.common.Global
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.data.Database_Impl
import com.github.kr328.clash.service.data.Selection
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.store.ServiceStore

/** The core as the app sees it; a selection is kept for the active profile, to be applied on its next load. */
object ClashManager : IClashManager {
    override fun queryProxyGroupNames(excludeNotSelectable: Boolean) = Clash.queryGroupNames(excludeNotSelectable)

    override fun queryProxyGroup(name: String, proxySort: ProxySort) = Clash.queryGroup(name, proxySort)

    override fun patchSelector(group: String, name: String): Boolean {
        // On failure nothing is stored, so the database never holds a choice the core rejected.
        if (!Clash.patchSelector(group, name)) return false
        // ServiceStore is built per call, so it reads the current active profile.
        ServiceStore(Global.application).activeProfile?.let {
            Database_Impl.database.selections.setSelected(Selection(it, group, name))
        }
        return true
    }

    override fun healthCheck(group: String) = Clash.healthCheck(group)

    override fun queryOverride(slot: Clash.OverrideSlot) = Clash.queryOverride(slot)

    override fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride) =
        Clash.patchOverride(slot, configuration)
}
