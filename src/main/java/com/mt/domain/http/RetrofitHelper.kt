/*
 * Builds lazily created Retrofit services: one ApiService aimed at the configured base URL and
 * three ControlService instances aimed at a domain looked up through Core. Every service goes
 * through getServiceOfGson, which uses a value from OooO0O0_2.OooOOO0 when the base URL is blank,
 * attaches a fresh client from getNewClient and parses JSON with Gson. Each lazy property builds
 * its service on first access and reuses it afterwards.
 */
package com.mt.domain.http

import com.github.kr328.clash.service.util.customHostnameVerifier
import com.github.kr328.clash.service.util.customSslSocketFactory
import com.github.kr328.clash.service.util.customTrustManager
import com.google.firebase.OooO0O0_2
import com.mt.Core
import com.mt.data.local.ConfigHelper
import com.mt.domain.http.api.ApiService
import com.mt.domain.http.api.ControlService
import com.mt.domain.http.utils.dynamicBaseUrl

import java.util.concurrent.TimeUnit

import javax.net.ssl.X509TrustManager

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {
    /**
     * The three control services are built the same way but are separate instances, each with its
     * own OkHttpClient.
     */
    val controlSecondService: ControlService by lazy {
        createSecondControlService()
    }

    val controlFirstService: ControlService by lazy {
        createFirstControlService()
    }
    /**
     * The base URL handed to Retrofit is read from ConfigHelper only once, on first access.
     */
    val apiService: ApiService by lazy {
        createApiService()
    }
    val controlThirdService: ControlService by lazy {
        createThirdControlService()
    }

    private fun createApiService(): ApiService {
        return getServiceOfGson(ApiService::class.java, ConfigHelper.getBaseUrl())
    }

    private fun createFirstControlService(): ControlService {
        val cfg = Core.queryConfiguration(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        val domain = Core.queryDomain(cfg)
        return getServiceOfGson(ControlService::class.java, domain)
    }

    private fun createSecondControlService(): ControlService {
        val cfg = Core.queryConfiguration(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        val url = Core.queryDomain(cfg)
        return getServiceOfGson(ControlService::class.java, url)
    }

    private fun createThirdControlService(): ControlService {
        val cfg = Core.queryConfiguration(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        val url = Core.queryDomain(cfg)
        return getServiceOfGson(ControlService::class.java, url)
    }

    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException for a URL it cannot parse, so a bad
     * domain surfaces as an exception on first access of the lazy property.
     */
    private fun <T> getServiceOfGson(serviceClass: Class<T>, baseUrl: String): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(
                baseUrl.ifBlank {
                    OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                }
            )
            .client(getNewClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(serviceClass)
    }

    /**
     * Returns a new client on every call, so services do not share a connection pool; all four
     * timeouts are 20 seconds.
     */
    fun getNewClient(): OkHttpClient {
        val client = OkHttpClient.Builder()
            .callTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
        client.dynamicBaseUrl()
        val sslCtx = customSslSocketFactory(client)
        val trustManager = customTrustManager(client)
        // Only element 0 of trustManager is used, and the cast throws ClassCastException if it is
        // not an X509TrustManager.
        client.sslSocketFactory(sslCtx, trustManager[0] as X509TrustManager)
        client.hostnameVerifier(customHostnameVerifier(client))
        val specServer = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .allEnabledTlsVersions()
            .allEnabledCipherSuites()
            .build()
        // Allows plain HTTP alongside TLS, with every TLS version and cipher suite the socket has
        // enabled.
        client.connectionSpecs(listOf(ConnectionSpec.CLEARTEXT, specServer))
        return client.build()

    }

}
