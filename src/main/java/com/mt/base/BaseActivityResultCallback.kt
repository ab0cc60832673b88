/*
 * Resumes the stored continuation with each delivered activity result as a success, bridging
 * callbacks into coroutines.
 */
package com.mt.base

import androidx.activity.result.ActivityResultCallback
import kotlin.coroutines.Continuation

internal class BaseActivityResultCallback<O>(private val continuation: Continuation<O>) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        continuation.resumeWith(Result.success(result))
    }
}
