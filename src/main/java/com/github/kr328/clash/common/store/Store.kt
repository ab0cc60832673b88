/*
 * Persists typed settings through delegated properties: a class writes var x by store.string(key,
 * default), and every read and write goes straight to the StoreProvider with no cached copy, so
 * two properties on one key share one value.
 */
package com.github.kr328.clash.common.store

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Where a [Store] keeps its values. */
interface StoreProvider {
    fun getString(key: String, defaultValue: String): String
    fun setString(key: String, value: String)
    fun getStringSet(key: String, defaultValue: Set<String>): Set<String>
    fun setStringSet(key: String, value: Set<String>)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun setBoolean(key: String, value: Boolean)
}

/**
 * Setters call apply(), which updates the in-memory preferences at once and writes to disk in the
 * background, so a read right after a write already sees the new value.
 */
fun SharedPreferences.asStoreProvider(): StoreProvider = object : StoreProvider {
    private val prefs = this@asStoreProvider

    // Kotlin sees the platform result as nullable; the elvis keeps the non-null contract.
    override fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue
    override fun setString(key: String, value: String) = prefs.edit().putString(key, value).apply()
    // toSet() returns a new set, so callers never hold the preferences' own instance.
    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String> =
        prefs.getStringSet(key, defaultValue)?.toSet() ?: defaultValue

    override fun setStringSet(key: String, value: Set<String>) = prefs.edit().putStringSet(key, value).apply()
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
    override fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}

/** Typed properties over a [StoreProvider], each under its key with a default. */
class Store(private val provider: StoreProvider) {
    /**
     * Each call makes a fresh delegate, and the provider is read on every access, not when the
     * property is declared.
     */
    fun string(key: String, defaultValue: String) = property(
        { provider.getString(key, defaultValue) }, { provider.setString(key, it) })

    fun stringSet(key: String, defaultValue: Set<String>) = property(
        { provider.getStringSet(key, defaultValue) }, { provider.setStringSet(key, it) })

    fun boolean(key: String, defaultValue: Boolean) = property(
        { provider.getBoolean(key, defaultValue) }, { provider.setBoolean(key, it) })

    /** An enum kept by name; a name that no value has any more reads as the default. */
    fun <T : Enum<T>> enum(key: String, defaultValue: T, values: Array<T>) = property(
        { provider.getString(key, defaultValue.name).let { name -> values.firstOrNull { it.name == name } ?: defaultValue } },
        { provider.setString(key, it.name) })

    /**
     * thisRef and the KProperty are ignored, so only the key names the value.
     */
    private fun <T> property(get: () -> T, set: (T) -> Unit) = object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = get()
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)
    }
}
