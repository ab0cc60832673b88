package com.github.kr328.clash.service.util

import android.content.Context
import android.content.Intent

/** Tells the app's main process that the service process was created again. */
fun Context.sendServiceRecreated() {
    sendBroadcast(Intent("$packageName.intent.action.SERVICE_RECREATED").setPackage(packageName))
}
