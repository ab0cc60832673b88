/*
 * Gives a short-lived lifecycle owner that a block can register activity-result launchers against.
 * use moves it to CREATED, hands the block a start function that moves it to STARTED, and moves it
 * to DESTROYED when the block returns or throws. A launcher has to be registered with a lifecycle
 * owner before that owner is STARTED, so the block registers first and calls start afterwards.
 */
package com.mt.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/** A lifecycle of its own for registering an activity-result launcher after the activity was created. */
class ActivityResultLifecycle : LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    suspend fun <T> use(block: suspend (lifecycle: ActivityResultLifecycle, start: () -> Unit) -> T): T {
        return try {
            registry.currentState = Lifecycle.State.CREATED
            block(this) { registry.currentState = Lifecycle.State.STARTED }
        } finally {
            // NonCancellable lets the DESTROYED step run even after the calling coroutine is
            // cancelled, so launchers tied to this lifecycle are always unregistered.
            withContext(NonCancellable) {
                registry.currentState = Lifecycle.State.DESTROYED
            }
        }
    }
}
