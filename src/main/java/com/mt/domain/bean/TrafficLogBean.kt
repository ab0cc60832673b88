/*
 * Holds one traffic log record; every property is nullable.
 */
package com.mt.domain.bean

data class TrafficLogBean(
    val d: Long?,
    val record_at: Long?,
    val server_rate: String?,
    val u: Long?,
    val user_id: Int?
)
