package com.github.kr328.clash.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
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

/** The VPN service: loads the active profile into the core and opens the tun for the apps access control lets in. */
class TunService : VpnService() {
    private var tun: ParcelFileDescriptor? = null

    private val profileChanged = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            load()
        }
    }

    override fun onCreate() {
        super.onCreate()
        StatusProvider.serviceRunning = true
        StatusProvider.shouldStartClashOnBoot = true
        startForeground(NOTIFICATION_ID, notification())
        ContextCompat.registerReceiver(
            this, profileChanged, IntentFilter(intentAction("PROFILE_CHANGED")), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        if (load()) {
            tun = openTun()
            sendClashStarted()
        }
    }

    override fun onDestroy() {
        unregisterReceiver(profileChanged)
        tun?.close()
        Clash.reset()
        StatusProvider.serviceRunning = false
        sendClashStopped()
        super.onDestroy()
    }

    /** Loads the active profile and the selections made in it; stops the service when there is none to load. */
    private fun load(): Boolean {
        val profile = ProfileManager(this).queryActive()
        try {
            if (profile == null) throw IOException("no active profile")
            Clash.load(importedFile(profile.uuid))
        } catch (e: IOException) {
            Log.e("Load profile: ${e.message}", e)
            stopSelf()
            return false
        }
        Database_Impl.database.selections.querySelections(profile.uuid).forEach {
            Clash.patchSelector(it.proxy, it.selected)
        }
        return true
    }

    private fun openTun(): ParcelFileDescriptor? {
        val store = ServiceStore(this)
        val builder = Builder()
            .setSession(getString(R.string.app_name))
            .addAddress(TUN_ADDRESS, 30)
            .addRoute("0.0.0.0", 0)
        when (store.accessControlMode) {
            AccessControlMode.AcceptAll -> builder.addDisallowedApplication(packageName)
            AccessControlMode.AcceptSelected -> (store.accessControlPackages - packageName).forEach {
                app { builder.addAllowedApplication(it) }
            }

            AccessControlMode.DenySelected -> (store.accessControlPackages + packageName).forEach {
                app { builder.addDisallowedApplication(it) }
            }
        }
        return builder.establish()
    }

    /** A package that is no longer installed is left out. */
    private inline fun app(block: () -> Unit) {
        try {
            block()
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("Access control: ${e.message}")
        }
    }

    private fun notification() = NotificationCompat.Builder(this, CHANNEL)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(getString(R.string.app_name))
        .setOngoing(true)
        .build()
        .also {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getSystemService(NotificationManager::class.java).createNotificationChannel(
                    NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
                )
            }
        }

    companion object {
        private const val CHANNEL = "clash_status"
        private const val NOTIFICATION_ID = 1
        private const val TUN_ADDRESS = "172.19.0.1"
    }
}
