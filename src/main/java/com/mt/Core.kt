/*
 * Native bridge whose init block loads four native libraries the first time Core is touched, so
 * App.initCore's Core.init call both loads them and runs the native init with the Context.
 */
package com.mt

import android.content.Context
import androidx.annotation.Keep
import com.google.firebase.OooO0O0_2

@Keep
object Core {
    init {
        System.loadLibrary(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        System.loadLibrary(OooO0O0_2.OooOOO0(byteArrayOf(),
            byteArrayOf()))
        System.loadLibrary(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        System.loadLibrary(OooO0O0_2.OooOOO0(byteArrayOf(),
            byteArrayOf()))
    }

    external fun init(context: Context)

    external fun queryDomain(domain: String): String
    external fun queryConfiguration(name: String): String
    external fun queryPath(path: String): String
}
