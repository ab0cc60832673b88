/*
 * Runs the given suspend block and returns its result unchanged.
 */
package com.mt.base

import com.mt.domain.http.utils.ApiResponse

open class BaseRepository {
    suspend fun <T> executeAnyRequest(block: suspend () -> T) = block()
    suspend fun <T> executeRequest(block: suspend () -> ApiResponse<T>) = block()
}
