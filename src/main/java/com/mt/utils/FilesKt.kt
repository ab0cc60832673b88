/*
 * Names the clash config file and places a clash folder under the app's private files directory
 * and a logs folder under its cache directory; each getter recomputes on access.
 */
package com.mt.utils

import android.content.Context
import com.google.firebase.OooO0O0_2
import java.io.File

val clashConfigFilename: String
    get() = OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())

val Context.clashDir: File
    get() = filesDir.resolve(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))

val Context.logsDir: File
    get() = cacheDir.resolve(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
