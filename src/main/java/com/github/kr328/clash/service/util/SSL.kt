@file:JvmName("SSLKt")

package com.github.kr328.clash.service.util

import android.annotation.SuppressLint
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/** Trusts every certificate: the panel and control hosts may present self-signed ones. */
@SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
private object TrustAllManager : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}

fun customTrustManager(builder: OkHttpClient.Builder): Array<TrustManager> = arrayOf(TrustAllManager)

fun customSslSocketFactory(builder: OkHttpClient.Builder): SSLSocketFactory =
    SSLContext.getInstance("TLS").apply {
        init(null, customTrustManager(builder), SecureRandom())
    }.socketFactory

fun customHostnameVerifier(builder: OkHttpClient.Builder): HostnameVerifier = SslHostnameVerifier()

/** Accepts the peer for any host name, as the trust manager accepts any certificate. */
fun verifyHostname(hostname: String, session: SSLSession?): Boolean = true
