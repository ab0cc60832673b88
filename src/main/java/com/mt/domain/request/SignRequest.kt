package com.mt.domain.request

/**
 * Body of passport login, register, forget and sendEmailVerify; each sends the fields it needs.
 */
data class SignRequest(
    var email: String? = null,
    var password: String? = null,
    var email_code: String? = null,
    var invite_code: String? = null,
)
