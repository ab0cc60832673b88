/*
 * Persists app configuration in MMKV's default store through paired setters and getters, each
 * reading and writing one key. Missing strings come back as "", and missing parcelables come back
 * as null. The app and subscription URLs fall back to the stored base URL when their own key was
 * never written, so baseUrl should be saved first. defaultMMKV() is called when the object is
 * first used, so MMKV must already be initialized by then.
 */
package com.mt.data.local

import com.google.firebase.OooO0O0_2
import com.mt.domain.bean.ApiBean
import com.mt.domain.bean.MtConfigBean
import com.tencent.mmkv.MMKV

object ConfigHelper {
    private val TAG = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
    private val mmkv = MMKV.defaultMMKV()

    fun apiData(data: ApiBean?) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), data)
    fun baseUrl(url: String) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), url)
    fun mtConfig(data: MtConfigBean?) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), data)
    fun lastLoggedEmail(email: String?) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), email)
    fun getApiData(): ApiBean? = mmkv.decodeParcelable(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), ApiBean::class.java)
    fun getBaseUrl(): String = mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""
    fun getMtConfig(): MtConfigBean? = mmkv.decodeParcelable(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), MtConfigBean::class.java)
    fun getLastLoggedEmail(): String = mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))?:""
    /**
     * Writes false rather than reading it; the Boolean returned is encode's success flag, not the
     * launch state.
     */
    fun firstLaunchDone(): Boolean = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), false)
    val apiData: ApiBean? @JvmName("apiDataValue") get() = getApiData()
    val baseUrl: String @JvmName("baseUrlValue") get() = getBaseUrl()
    val mtConfig: MtConfigBean? @JvmName("mtConfigValue") get() = getMtConfig()
    val firstLaunch: Boolean @JvmName("firstLaunchValue") get() = getFirstLaunch()
    /**
     * Defaults to true, so a fresh install reports a first launch until firstLaunchDone has run.
     */
    fun getFirstLaunch() :Boolean = mmkv.decodeBool(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),true)

    fun controlUrl(value: String) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
    fun getControlUrl(): String = mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))?:""

    fun appUrl(value: String?) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
    /**
     * With no app URL stored, this returns getBaseUrl(); if the base URL is also unset, the result
     * is "".
     */
    fun getAppUrl(): String = mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),getBaseUrl())?:""

    fun subUrl(value: String) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
    /**
     * Uses the same fallback to the base URL as getAppUrl.
     */
    fun getSubUrl(): String = mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),getBaseUrl())?:""

    fun slogan(value: String) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
    fun getSlogan(): String = mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))?:""
}
