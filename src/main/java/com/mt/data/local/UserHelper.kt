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
    fun getSub(): SubBean? = mmkv.OooO0O0(SubBean::class.java, OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    fun getInfo(): InfoBean? = mmkv.OooO0O0(InfoBean::class.java, OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    fun getAdmin(): Boolean = mmkv.decodeBool(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),false)
    fun admin(admin:Boolean)= mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),admin)

    fun auth(value: String) = mmkv.encode(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)
    fun getAuth(): String = mmkv.decodeString(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))?:""

    fun logout() {
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }
}
