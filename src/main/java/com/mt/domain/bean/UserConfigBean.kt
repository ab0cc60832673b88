/*
 * Holds user configuration with every property nullable; is_telegram, withdraw_close and
 * commission_distribution_enable are typed Int, and the three distribution levels String.
 */
package com.mt.domain.bean

data class UserConfigBean(
    val is_telegram: Int?,
    val telegram_discuss_link: String?,
    val withdraw_methods: List<String>?,
    val withdraw_close: Int?,
    val currency: String?,
    val currency_symbol: String?,
    val commission_distribution_enable: Int?,
    val commission_distribution_l1: String?,
    val commission_distribution_l2: String?,
    val commission_distribution_l3: String?,
)
