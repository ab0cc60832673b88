/*
 * Finishes the held activity when invoked within a coroutine scope.
 */
package com.mt.base

import kotlinx.coroutines.CoroutineScope

internal class BaseActivityFinishAction(private val activity: BaseActivity<*, *>) {
    suspend operator fun CoroutineScope.invoke() {
        activity.finish()
    }
}
