/*
 * Restarts the Clash service when either of two broadcast actions arrives, but only if
 * StatusProvider says Clash should start on boot; other actions are ignored.
 */
package com.mt.ui.components

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.OooO0O0_2
import com.github.kr328.clash.service.StatusProvider
import com.mt.utils.startClashService

class RestartReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()),
            OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> {
                if (StatusProvider.shouldStartClashOnBoot) context.startClashService()
            }
        }
    }
}
