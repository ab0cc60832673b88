package com.mt.utils

import android.content.Context
import android.content.Intent

/** Asks the VPN service to stop. */
fun Context.stopClashService() {
    sendBroadcast(Intent("$packageName.intent.action.CLASH_REQUEST_STOP").setPackage(packageName))
}
