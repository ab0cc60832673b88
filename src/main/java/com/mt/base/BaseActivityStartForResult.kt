/*
 * Suspends the caller until an activity result arrives: it registers a callback-backed launcher
 * under the request key, runs the caller's hook, then launches the contract with the input.
 */
package com.mt.base

import androidx.activity.result.contract.ActivityResultContract
import com.mt.utils.ActivityResultLifecycle
import kotlin.coroutines.suspendCoroutine

internal class BaseActivityStartForResult(
    private val activity: BaseActivity<*, *>,
    private val requestKey: String,
    private val contract: ActivityResultContract<Any?, Any?>,
    private val input: Any?
) {
    suspend operator fun invoke(lifecycle: ActivityResultLifecycle, fn: () -> Unit): Any? {
        return suspendCoroutine { coroutine ->
            val registry = activity.activityResultRegistry
            val callback = BaseActivityResultCallback(coroutine)
            // The launcher must be registered before launch, since the registry delivers the
            // result to the callback, which resumes this coroutine.
            val launcher = registry.register(requestKey, lifecycle, contract, callback)
            fn()
            launcher.launch(input)
        }
    }
}
