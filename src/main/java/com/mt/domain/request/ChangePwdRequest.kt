/*
 * Request body for a password change, carrying the old and the new password.
 */
package com.mt.domain.request

data class ChangePwdRequest(
    var old_password: String? = null,
    var new_password: String? = null,
)
