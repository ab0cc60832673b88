/*
 * Typed settings kept in the private "service" SharedPreferences file; each property is delegated
 * to Store under one key, with a default.
 */
package com.github.kr328.clash.service.store

import android.content.Context
import com.github.kr328.clash.common.store.Store
import com.github.kr328.clash.common.store.asStoreProvider
import com.github.kr328.clash.service.model.AccessControlMode
import java.util.UUID

/** The service's settings. */
class ServiceStore(context: Context) {
    private val store = Store(
        context.getSharedPreferences("service", Context.MODE_PRIVATE).asStoreProvider()
    )

    private var activeProfileId by store.string("active_profile", "")

    /**
     * An empty stored id means no active profile, and setting null stores the empty string. Any
     * other value must be a valid UUID, or UUID.fromString throws IllegalArgumentException.
     */
    var activeProfile: UUID?
        get() = activeProfileId.ifEmpty { null }?.let(UUID::fromString)
        set(value) {
            activeProfileId = value?.toString() ?: ""
        }

    var accessControlMode by store.enum(
        "access_control_mode",
        AccessControlMode.AcceptAll,
        AccessControlMode.entries.toTypedArray()
    )

    var accessControlPackages by store.stringSet("access_control_packages", emptySet())

    /** The tun's network stack: system, gvisor or mixed. */
    var tunStackMode by store.string("tun_stack_mode", "system")
}
