/*
 * Keeps the signed-in user's session in MMKV's default store: token, auth string, subscription,
 * profile info and an admin flag. Getters return "" for missing strings, null for missing
 * parcelables and false for the admin flag. logout removes entries by key, so the getters then
 * fall back to those defaults.
 */
package com.mt.data.local

import com.google.firebase.OooO0O0_2
import com.mt.domain.bean.InfoBean
import com.mt.domain.bean.SubBean
import com.tencent.mmkv.MMKV

object UserHelper {
    private val TAG = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
    private val mmkv = MMKV.defaultMMKV()
    fun token(value: String?) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
    fun sub(data: SubBean?) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), data)
    fun info(data: InfoBean?) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), data)
    fun getToken(): String = mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""
    fun getSub(): SubBean? = mmkv.decodeParcelable(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), SubBean::class.java)
    fun getInfo(): InfoBean? = mmkv.decodeParcelable(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), InfoBean::class.java)
    /**
     * Returns false when the flag was never written, so users count as non-admin by default.
     */
    fun getAdmin(): Boolean = mmkv.decodeBool(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),false)
    fun admin(admin:Boolean)= mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),admin)

    fun auth(value: String) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
    val auth: String @JvmName("authValue") get() = getAuth()
    val token: String @JvmName("tokenValue") get() = getToken()
    fun getAuth(): String = mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))?:""

    /**
     * Removes exactly five keys; any stored value whose key is not among them survives logout.
     */
    fun logout() {
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }
}
