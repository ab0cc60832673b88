/*
 * Immutable notice record; every field is nullable except show, which defaults to 0.
 */
package com.mt.domain.bean

data class NoticeBean(
    val id: Int?,
    val title: String?,
    val content: String?,
    val show: Int = 0,
    val img_url: String?,
    val tags: List<String>?,
    val created_at: Long?,
    val updated_at: Long?
)
