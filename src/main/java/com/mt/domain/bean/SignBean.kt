/*
 * Carries token and auth_data, and is_admin defaults to 0 when it is not passed.
 */
package com.mt.domain.bean

data class SignBean(
    /**
     * 令牌
     */
    val token: String?,
    /**
     * auth数据
     */
    val auth_data: String?,
    /**
     * 是否管理员
     */
    val is_admin: Int? = 0
)
