/*
 * Installs an OkHttp interceptor that rewrites each outgoing request according to the value of one
 * request header. The first value of that header selects a branch. One branch keeps the URL and
 * only adds userAgent plus two constant headers. Another branch moves the request onto
 * ConfigHelper.baseUrl, rewrites its path using ConfigHelper.apiData, and adds headers that
 * include UserHelper.getAuth(). Requests without the header, or with an unmatched value, are sent
 * unchanged.
 */
package com.mt.domain.http.utils

import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.data.local.UserHelper
import com.mt.utils.appContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@JvmField
val HEADER_TAG: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

@JvmField
val HEADER_VALUE_URL: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

@JvmField
val HEADER_VALUE_AUTH: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

@JvmField
val HEADER_URL: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

@JvmField
val HEADER_AUTH: String = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

//解析域名和自定义key,用于动态域名
fun OkHttpClient.Builder.dynamicBaseUrl() {
    // This is computed once per dynamicBaseUrl call and captured by the lambda, so every request
    // shares the same string.
    val userAgent = "Moetor/${appContext().getString(R.string.release_name)}"
    addInterceptor(Interceptor { chain ->
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        // 获取当前请求头 使用的域名key
        val domainKey = originalRequest.headers(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        // headers() returns an empty list when the header is absent, and the request is then sent
        // untouched.
        if (domainKey.isNotEmpty()) {
            //移除
            requestBuilder.removeHeader(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            // Values are compared with equals. In the fallback branch originalRequest is sent, so
            // the header removal on requestBuilder does not apply there.
            when (domainKey[0]) {
                //只添加通用请求头,不改地址
                OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> {
                    // addHeader appends rather than replaces, so an existing header with the same
                    // name keeps its old value alongside the new one.
                    requestBuilder.addHeader(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), userAgent)
                        .addHeader(
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        )
                        .addHeader(
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        )
                    chain.proceed(requestBuilder.build())
                }

                //使用当前的自定义接口域名
                OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> {
                    // toHttpUrl throws IllegalArgumentException when baseUrl is not a well-formed
                    // http or https URL, and that exception propagates out of the interceptor.
                    val host = ConfigHelper.baseUrl.toHttpUrl()
                    var path = originalRequest.url.encodedPath
                    if (path.contains(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))) {
                        // String.replace swaps every occurrence of the substring. When apiData is
                        // null, a fixed fallback string is used instead.
                        path = path.replace(
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                            ConfigHelper.apiData?.path ?: OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        ) //API路径替换
                    }

                    val newUrl = originalRequest.url.newBuilder()
                        .scheme(host.scheme)
                        .host(host.host)
                        .port(host.port)
                        .encodedPath(path)
                        .build()
                    requestBuilder.url(newUrl).apply {
                        addHeader(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), ConfigHelper.baseUrl)
                        addHeader(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), UserHelper.getAuth())
                        addHeader(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), userAgent)
                        addHeader(
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        )
                        addHeader(
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
                            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                        )
                    }
                    chain.proceed(requestBuilder.build())
                }

                //如果是普通配置请求 直接走
                else -> chain.proceed(originalRequest)
            }
        } else {
            chain.proceed(originalRequest)
        }
    }).build()
}
