/*
 * Wraps the Crisp chat SDK so the app can configure it, reset its session and attach the user's
 * email, app name and account details. Every call is skipped when the app config yields no Crisp
 * id. The id is read once from ConfigHelper, on first use, and kept for the life of the process.
 */
package com.mt.utils

import android.content.Context
import com.mt.R
import com.mt.data.local.ConfigHelper
import im.crisp.client.external.Crisp

object CrispHelper {

    // Empty when no config is available; every Crisp call is skipped then.
    private val crispId by lazy {
        // Because the value is lazy, a config that only becomes available after the first access
        // is never picked up, and the id stays empty.
        ConfigHelper.getMtConfig()?.crispId ?: ""
    }

    // The website id the chat is configured with, "" when there is none
    @JvmStatic
    fun getCrispIdOrEmpty(): String = crispId

    fun configure() {
        if (crispId.isEmpty()) {
            return
        }
        Crisp.configure(appContext(), crispId)
    }

    /**
     * Uses the application context through appContext(), while setTokenID uses whatever context
     * the caller passes.
     */
    fun resetChatSession() {
        if (crispId.isEmpty()) {
            return
        }
        Crisp.resetChatSession(appContext())
    }

    fun setTokenID(context: Context, email:String){
        if (crispId.isEmpty()) {
            return
        }
        Crisp.setTokenID(context, email)
        Crisp.setUserEmail(email)
        // The nickname is "apk-vendor-" plus the part of the email before the separator string
        // returned by the helper call. substringBefore returns the whole email when that separator
        // is missing, so for "bob" the nickname is "apk-vendor-bob".
        Crisp.setUserNickname("apk-vendor-"+email.substringBefore(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())))
        // Stores the app name from string resources as a session value.
        Crisp.setSessionString(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), getString(R.string.app_name))
        Crisp.setSessionString(
            com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
            com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Each non-null argument is written as its own session string. A null argument writes nothing,
     * so whatever Crisp already holds for that field is left unchanged by this call.
     */
    fun setUserData(
        planName: String ?= null,
        expireTime: String ?= null,
        usedTraffic: String ?= null,
        allTraffic: String ?= null,
        balance: String ?= null,
        commissionBalance: String ?= null,
    ){
        if (crispId.isEmpty()) {
            return
        }
        planName?.let { Crisp.setSessionString(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), planName) }
        expireTime?.let { Crisp.setSessionString(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), expireTime) }
        usedTraffic?.let { Crisp.setSessionString(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), usedTraffic) }
        allTraffic?.let { Crisp.setSessionString(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), allTraffic) }
        balance?.let { Crisp.setSessionString(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), balance) }
        commissionBalance?.let { Crisp.setSessionString(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), commissionBalance) }
    }
}
