/*
 * Holds nullable configuration fields; email_whitelist_suffix is typed Any?, so callers must check
 * or cast its shape.
 */
package com.mt.domain.bean

data class ConfigBean(
    val tos_url: String?,
    val is_email_verify: Int?,
    val is_invite_force: Int?,
    val email_whitelist_suffix: Any?,
    val is_recaptcha: Int?,
    val recaptcha_site_key: String?,
    val app_description: String?,
    val app_url: String?,
    val logo: String?,
)
