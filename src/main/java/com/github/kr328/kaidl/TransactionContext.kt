/*
 * A Binder that calls the subclass's requestCancel when a transaction arrives with the first call
 * code, and passes any other code to the default Binder handling.
 */
package com.github.kr328.kaidl

import android.os.Binder
import android.os.Parcel

abstract class TransactionContext : Binder() {
    abstract fun requestCancel()

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == TRANSACTION_requestCancel) {
            requestCancel()
        } else {
            super.onTransact(code, data, reply, flags)
        }

        // Reports true for every code, even where the default handling would reject an unknown
        // one.
        return true
    }

    companion object {
        const val TRANSACTION_requestCancel = Binder.FIRST_CALL_TRANSACTION
    }
}
