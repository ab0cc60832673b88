/*
 * Request body for the account's two email reminder settings; both fields default to null.
 */
package com.mt.domain.request

data class UserUpdateRequest(
    /**
     * Expiry email reminder, 0 or 1
     */
    var remind_expire: Int? = null,
    /**
     * Traffic email reminder, 0 or 1
     */
    var remind_traffic: Int? = null,
)
