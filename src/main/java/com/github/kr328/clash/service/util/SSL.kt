/*
 * TLS helpers for an OkHttp client: trust managers from the platform's default
 * TrustManagerFactory, a socket factory built over them, a hostname verifier, and a hostname check
 * that needs a session. @file:JvmName lets Java callers reach these functions as static methods of
 * SSLKt.
 */
@file:JvmName("SSLKt")

package com.github.kr328.clash.service.util

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier

/** The system trust store's managers: a certificate counts as trusted when the system accepts it. */
fun customTrustManager(builder: OkHttpClient.Builder): Array<TrustManager> =
    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }.trustManagers

/**
 * The TLS context gets null key managers, so no client certificate is offered, plus the trust
 * managers of customTrustManager and a fresh SecureRandom; only its socket factory is returned.
 */
fun customSslSocketFactory(builder: OkHttpClient.Builder): SSLSocketFactory =
    SSLContext.getInstance("TLS").apply {
        init(null, customTrustManager(builder), SecureRandom())
    }.socketFactory

fun customHostnameVerifier(builder: OkHttpClient.Builder): HostnameVerifier = SslHostnameVerifier()

/** Accepts the peer only if its certificate matches the host name. */
fun verifyHostname(hostname: String, session: SSLSession?): Boolean =
    session != null && OkHostnameVerifier.verify(hostname, session)
