@file:JvmName("SSLKt")

package com.github.kr328.clash.service.util

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier

/** Trusts the certificates that the system trust store accepts. */
@SuppressLint("CustomX509TrustManager")
private object SystemTrustManager : X509TrustManager {
    private val system: X509TrustManager by lazy {
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        system.checkClientTrusted(chain, authType)
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        system.checkServerTrusted(chain, authType)
    override fun getAcceptedIssuers(): Array<X509Certificate> = system.acceptedIssuers
}

fun customTrustManager(builder: OkHttpClient.Builder): Array<TrustManager> = arrayOf(SystemTrustManager)

fun customSslSocketFactory(builder: OkHttpClient.Builder): SSLSocketFactory =
    SSLContext.getInstance("TLS").apply {
        init(null, customTrustManager(builder), SecureRandom())
    }.socketFactory

fun customHostnameVerifier(builder: OkHttpClient.Builder): HostnameVerifier = SslHostnameVerifier()

/** Accepts the peer only if its certificate matches the host name. */
fun verifyHostname(hostname: String, session: SSLSession?): Boolean =
    session != null && OkHostnameVerifier.verify(hostname, session)
