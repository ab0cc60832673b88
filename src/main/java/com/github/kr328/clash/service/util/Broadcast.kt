/*
 * These helpers build action strings scoped to the app and send them as broadcasts to this package
 * only. Senders and receivers must both go through intentAction so that the actions match.
 */
package com.github.kr328.clash.service.util

import android.content.Context
import android.content.Intent

/** An action of the app's own broadcasts, under its package name. */
fun Context.intentAction(name: String) = "$packageName.intent.action.$name"

/** Tells the app's main process that the service process was created again. */
fun Context.sendServiceRecreated() = sendAction("SERVICE_RECREATED")

/** Tells that the VPN service started and loaded the active profile. */
fun Context.sendClashStarted() = sendAction("CLASH_STARTED")

fun Context.sendClashStopped() = sendAction("CLASH_STOPPED")

/** Tells the running service to load the active profile again. */
fun Context.sendProfileChanged() = sendAction("PROFILE_CHANGED")

private fun Context.sendAction(name: String) {
    // Package a.b and name CLASH_STARTED give the action a.b.intent.action.CLASH_STARTED;
    // setPackage keeps other apps from receiving it.
    sendBroadcast(Intent(intentAction(name)).setPackage(packageName))
}
