/*
 * Wraps android.util.Log with one fixed tag; each level takes an optional throwable, whose stack
 * trace is appended, and returns the byte count that Log reports.
 */
package com.github.kr328.clash.common.log

/** The VPN core modules' log, under one tag. */
object Log {
    /**
     * Filtering logcat on this tag collects every module's lines.
     */
    private const val TAG = "VpnCore"

    fun i(message: String, throwable: Throwable? = null) = android.util.Log.i(TAG, message, throwable)

    fun w(message: String, throwable: Throwable? = null) = android.util.Log.w(TAG, message, throwable)

    fun e(message: String, throwable: Throwable? = null) = android.util.Log.e(TAG, message, throwable)

    fun d(message: String, throwable: Throwable? = null) = android.util.Log.d(TAG, message, throwable)

    fun v(message: String, throwable: Throwable? = null) = android.util.Log.v(TAG, message, throwable)
}
