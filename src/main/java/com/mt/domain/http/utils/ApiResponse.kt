/*
 * Gson model for a server response envelope: optional payload, message, numeric type and per-field
 * lists of validation errors.
 */
package com.mt.domain.http.utils

import androidx.annotation.Keep

/**
 * Gson matches JSON keys to field names here, so renaming a property, or letting shrinking rename
 * it, breaks parsing.
 */
@Keep
class ApiResponse<T> {
    var data: T? = null
        private set
    var message: String? = null
        private set
    var type: Int? = null
        private set

    var errors: Errors? = null

    class Errors {
        var password: List<String>? = null
            private set
        var old_password: List<String>? = null
            private set
        var new_password: List<String>? = null
            private set
        var transfer_amount: List<String>? = null
            private set
        var email: List<String>? = null
            private set
    }
}
