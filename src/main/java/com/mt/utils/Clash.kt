/*
 * Wraps the clash service library. It reads whether the VPN service runs, starts the service once
 * VPN consent is held, stops it with start on boot turned off, and runs calls on the library's
 * clash and profile managers off the caller's thread. A caller that gets a non-null intent from
 * startClashService must get the user's consent through it and then call again.
 */
package com.mt.utils

import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.core.content.ContextCompat
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.service.ClashManager
import com.github.kr328.clash.service.ProfileManager
import com.github.kr328.clash.service.StatusProvider
import com.github.kr328.clash.service.TunService
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.IProfileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Whether the VPN service runs. */
val clashRunning: Boolean
    get() = StatusProvider.serviceRunning

/** Starts the VPN service, or answers the intent that asks the user for VPN permission first. */
fun Context.startClashService(): Intent? {
    // VpnService.prepare answers null when this app already holds VPN consent; otherwise the
    // returned intent must be launched, and nothing is started yet.
    VpnService.prepare(this)?.let { return it }
    ContextCompat.startForegroundService(this, TunService::class.intent)
    return null
}

/** Stops the VPN service; it will not start again on boot. */
fun Context.stopClashService() {
    StatusProvider.shouldStartClashOnBoot = false
    stopService(TunService::class.intent)
}

/**
 * Runs the block on Dispatchers.IO with ClashManager as its receiver; the result or exception
 * comes back to the suspended caller.
 */
suspend fun <T> withClash(block: suspend IClashManager.() -> T): T =
    withContext(Dispatchers.IO) { ClashManager.block() }

/**
 * Builds a fresh ProfileManager on Global.application for each call, then runs the block on
 * Dispatchers.IO.
 */
suspend fun <T> withProfile(block: suspend IProfileManager.() -> T): T =
    withContext(Dispatchers.IO) { ProfileManager(Global.application).block() }
