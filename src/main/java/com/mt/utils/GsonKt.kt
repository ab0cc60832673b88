/*
 * Gson wrappers that swallow every exception: fromJson returns null for null, empty or unparsable
 * input, and toJson returns an empty string on failure.
 */
package com.mt.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> String?.fromJson(): T? {
    try {
        if (null != this && !isNullOrEmpty() && length > 0) {
            return Gson()
                .fromJson<T>(this, object : TypeToken<T>() {}.type)
        }
    } catch (e: java.lang.Exception) {
    }
    return null
}

fun Any.toJson(): String {
    try {
        return Gson()
            .toJson(this)
    } catch (e: java.lang.Exception) {
    }
    return ""
}
