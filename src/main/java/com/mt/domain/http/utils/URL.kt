/*
 * Helpers that split URL strings with java.net.URI and build subscription addresses. extractDomain
 * and extractPath return a fallback instead of throwing on unparsable input. handleApiSub and
 * handleTagSub join a base, the apiData path (or a fixed string when ENV.APP.isMaomao), and the
 * user's token.
 */
package com.mt.domain.http.utils

import com.google.firebase.OooO0O0_2
import com.mt.data.ENV
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import java.net.URI

private fun String.appendQueryParameter(param: String): String {
    // This is a plain substring test, so if param appears anywhere in the string nothing is
    // appended.
    if (this.contains(param)) {
        return this
    }
    var value = this
    value += if (value.contains(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))) {
        "&"
    } else {
        "?"
    }
    value += param
    return value
}

//解析域名
fun String.extractDomain(): String {
    return try {
        if (this.trim().isEmpty()) {
            return ""
        }
        val uri = URI(this)
        val scheme = uri.scheme ?: OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        val host = uri.host ?: this
        val port = uri.port
        // 如果端口存在且不是默认端口（80 for HTTP, 443 for HTTPS），则附加到域名
        val domain =
            if (port != -1 && port != 80 && port != 443) {
                "://$host:${uri.port}"
            } else {
                "://$host"
            }
        "$scheme$domain"
    } catch (e: Exception) {
        this  // 如果解析失败，返回原始URL
    }
}


/**
 * 提取 URL 中 host 之后的所有内容，包括 path, query 和 fragment
 *
 * @receiver 原始 URL 字符串
 * @return host 之后的部分，例如 "/path/to/resource?query=param#fragment"
 */
fun String.extractPath(): String {
    if (this.trim().isEmpty()) {
        return ""
    }
    return try {
        val uri = URI(this)
        val pathBuilder = StringBuilder()

        // 添加路径部分
        var path = uri.path
        // uri.path is decoded and is empty for a URL without a path. For an opaque URI it is null,
        // so isEmpty throws and the catch returns the fallback.
        if (path.isEmpty()) {
            path = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        }
        pathBuilder.append(path)

        // 添加查询参数部分
        val query = uri.query
        if (query != null) {
            pathBuilder.append(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())).append(query)
        }

        // 添加片段部分
        val fragment = uri.fragment
        if (fragment != null) {
            pathBuilder.append(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())).append(fragment)
        }

        pathBuilder.toString()
    } catch (e: Exception) {
        OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
    }
}

/**
 * 构造订阅地址
 *
 * @receiver 原始 URL 字符串
 */
fun String?.handleApiSub(): String {
    val token = UserHelper.getToken()
    val path = ConfigHelper.apiData?.path ?: OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
    return this + (if (ENV.APP.isMaomao) OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) else path) + "/client/subscribe?token=${token}"
}

//使用域名直接构造
fun String?.handleTagSub(): String {
    // A non-empty receiver is returned as is, with no token added.
    if (this.isNullOrEmpty()) {
        val baseUrl = ConfigHelper.baseUrl
        val token = UserHelper.getToken()
        val path = ConfigHelper.apiData?.path ?: OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        return "${baseUrl}${if (ENV.APP.isMaomao) OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) else path}/client/subscribe?token=${token}"
    }
    return this
}
