/*
 * Turns Engine's calls into typed ones: files go as absolute paths, app sets as arrays, ProxySort
 * by name and OverrideSlot by ordinal, and the JSON answers are parsed with one shared Gson.
 */
package com.github.kr328.clash.core

import com.github.kr328.clash.core.bridge.Engine
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.google.gson.Gson
import java.io.File

/** The app's side of the engine: typed calls over the engine's JSON answers. */
object Clash {
    /** Where an override lives: Session ones win over Persist ones, both over the profile. */
    enum class OverrideSlot {
        /**
         * Ordinals cross to Engine, Persist as 0 and Session as 1, so reordering the constants
         * changes the slot addressed.
         */
        Persist, Session
    }

    private val gson = Gson()

    fun validate(file: File) = Engine.validate(file.absolutePath)

    fun load(file: File) = Engine.load(file.absolutePath)

    fun reset() = Engine.reset()

    /** Starts the tun with its network stack, carrying the [allowed] apps (all when empty) less the [disallowed]. */
    fun startTun(stack: String, allowed: Set<String>, disallowed: Set<String>) =
        Engine.startTun(stack, allowed.toTypedArray(), disallowed.toTypedArray())

    fun queryGroupNames(excludeNotSelectable: Boolean): List<String> =
        Engine.queryGroupNames(excludeNotSelectable).toList()

    /**
     * Gson fills ProxyGroup by field name; a key missing from the JSON leaves that field null
     * despite its non-null type.
     */
    fun queryGroup(name: String, sort: ProxySort): ProxyGroup =
        gson.fromJson(Engine.queryGroup(name, sort.name), ProxyGroup::class.java)

    fun patchSelector(group: String, name: String): Boolean = Engine.patchSelector(group, name)

    fun healthCheck(group: String) = Engine.healthCheck(group)

    fun queryOverride(slot: OverrideSlot): ConfigurationOverride =
        gson.fromJson(Engine.queryOverride(slot.ordinal), ConfigurationOverride::class.java)

    /**
     * Gson skips null fields by default, so an unset mode is not sent at all.
     */
    fun patchOverride(slot: OverrideSlot, configuration: ConfigurationOverride) =
        Engine.patchOverride(slot.ordinal, gson.toJson(configuration))
}
