/*
 * Saves the sort choice and two flags for the access-control app list in a private
 * SharedPreferences file, each exposed as a delegated property on a Store.
 */
package com.mt.data.store

import android.content.Context
import com.github.kr328.clash.common.store.Store
import com.github.kr328.clash.common.store.asStoreProvider
import com.mt.domain.model.AppInfoSort

class UiStore(context: Context) {
    private val store = Store(
        context.getSharedPreferences(com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(),byteArrayOf()), Context.MODE_PRIVATE).asStoreProvider()
    )

    /**
     * Holds one of the AppInfoSort entries and falls back to Label when nothing is saved.
     */
    var accessControlSort by store.enum(
        com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(),byteArrayOf()),
        AppInfoSort.Label,
        AppInfoSort.entries.toTypedArray()
    )

    /**
     * Reads false until a value is first written.
     */
    var accessControlReverse by store.boolean(
        com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(),byteArrayOf()),
        false
    )

    /**
     * Also reads false until first written.
     */
    var accessControlSystemApp by store.boolean(
        com.google.firebase.OooO0O0_2.OooOOO0(byteArrayOf(),byteArrayOf()),
        false
    )

}
