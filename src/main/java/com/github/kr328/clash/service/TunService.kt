/*
 * On create, the service marks itself running and startable on boot, goes foreground, listens for
 * profile changes and loads the active profile; only then does it start the tun and announce the
 * start. A later change reloads the profile into the running core without restarting the tun. On
 * destroy it stops listening, resets the core and announces the stop.
 */
package com.github.kr328.clash.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.ProfileManager.Companion.importedFile
import com.github.kr328.clash.service.data.Database_Impl
import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import com.github.kr328.clash.service.util.intentAction
import com.github.kr328.clash.service.util.sendClashStarted
import com.github.kr328.clash.service.util.sendClashStopped
import com.mt.R
import java.io.IOException

/** The VPN service: loads the active profile into the core and starts its tun for the apps access control lets in. */
class TunService : VpnService() {
    private val profileChanged = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A failed reload stops the whole service.
            load()
        }
    }

    override fun onCreate() {
        super.onCreate()
        StatusProvider.serviceRunning = true
        // Set before loading, so it stays set even when the load fails; nothing here clears it.
        StatusProvider.shouldStartClashOnBoot = true
        // notification() creates the channel on O and later before startForeground posts it.
        startForeground(NOTIFICATION_ID, notification())
        // Registered before the load, and not exported, so only this app's broadcasts trigger
        // reloads.
        ContextCompat.registerReceiver(
            this, profileChanged, IntentFilter(intentAction("PROFILE_CHANGED")), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // A failed load has already called stopSelf, so neither the tun nor the start broadcast
        // happens.
        if (load()) {
            startTun()
            sendClashStarted()
        }
    }

    override fun onDestroy() {
        unregisterReceiver(profileChanged)
        // The reset runs even when the load failed.
        Clash.reset()
        StatusProvider.serviceRunning = false
        sendClashStopped()
        super.onDestroy()
    }

    /** Loads the active profile and the selections made in it; stops the service when there is none to load. */
    private fun load(): Boolean {
        val profile = ProfileManager(this).queryActive()
        try {
            // A null profile is thrown as an IOException, so it shares the logging and stopping
            // path with a failed load.
            if (profile == null) throw IOException("no active profile")
            Clash.load(importedFile(profile.uuid))
        } catch (e: IOException) {
            Log.e("Load profile: ${e.message}", e)
            stopSelf()
            return false
        }
        // Replays this profile's stored selector choices; any choice the core rejects is ignored.
        Database_Impl.database.selections.querySelections(profile.uuid).forEach {
            Clash.patchSelector(it.proxy, it.selected)
        }
        return true
    }

    /** Hands the tun its stack and the apps it carries: all, the selected ones, or all but the selected ones. */
    private fun startTun() {
        val store = ServiceStore(this)
        // This app's own package always stays out of the tun; e.g. AcceptSelected with {a, self}
        // allows {a}, and DenySelected with {a} denies {a, self}.
        val (allowed, disallowed) = when (store.accessControlMode) {
            AccessControlMode.AcceptAll -> emptySet<String>() to setOf(packageName)
            AccessControlMode.AcceptSelected -> store.accessControlPackages - packageName to emptySet()
            AccessControlMode.DenySelected -> emptySet<String>() to store.accessControlPackages + packageName
        }
        Clash.startTun(store.tunStackMode, allowed, disallowed)
    }

    private fun notification() = NotificationCompat.Builder(this, CHANNEL)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(getString(R.string.app_name))
        .setOngoing(true)
        .build()
        .also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating an existing channel again leaves its settings as they are.
                getSystemService(NotificationManager::class.java).createNotificationChannel(
                    NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
                )
            }
        }

    companion object {
        private const val CHANNEL = "clash_status"
        private const val NOTIFICATION_ID = 1
    }
}
