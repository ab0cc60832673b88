/*
 * Keeps one app-level boolean flag in a private SharedPreferences file, exposed as a delegated
 * property on a Store.
 */
package com.mt.data.store

import android.content.Context
import com.github.kr328.clash.common.store.Store
import com.github.kr328.clash.common.store.asStoreProvider

class AppStore(context: Context) {
    private val store = Store(
        context.getSharedPreferences(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(),byteArrayOf()), Context.MODE_PRIVATE).asStoreProvider()
    )

    /**
     * Reads true until a value is first written under its key.
     */
    var enableVpn by store.boolean(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(),byteArrayOf()),true)
}
