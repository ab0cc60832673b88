/*
 * Holds a Context, an Executor, a set, a ValueHolder and a store built from a shared-preferences
 * name, and answers three overridden calls. OooO00o is synchronized: when the store's check passes
 * for the current time it calls OooO0oO and returns HeartBeat.GLOBAL, otherwise NONE. The other
 * two calls stop early while the user is locked and otherwise hand an OooO0OO_2 job to the
 * executor through OooO0o_2.OooO0Oo.
 */
package kotlin.jvm.internal

import android.content.Context
import androidx.core.os.UserManagerCompat
import holder.ValueHolder
import tasks.Task
import java.util.concurrent.Executor

class OooO0o_2(
    @JvmField val OooO0O0: Context,
    sharedPreferencesName: String,
    @JvmField val OooO0Oo: Set<*>,
    @JvmField val OooO0OO: ValueHolder<*>,
    @JvmField val OooO0o0: Executor,
) : OooOO0_2, OooOO0O_2 {

    @JvmField
    val OooO00o = com.google.firebase.OooO0OO_2(OooO0O0, sharedPreferencesName)

    @Synchronized
    override fun OooO00o(): HeartBeatInfo.HeartBeat {
        val nowMillis = System.currentTimeMillis()
        val store = OooO00o.get() as OooOOO0
        return if (store.OooO(nowMillis)) {
            store.OooO0oO()
            HeartBeatInfo.HeartBeat.GLOBAL
        } else {
            HeartBeatInfo.HeartBeat.NONE
        }
    }

    override fun OooO0O0(): Task<String> {
        // isUserUnlocked is false after boot until the user's first unlock, when
        // credential-protected storage cannot be read.
        if (!UserManagerCompat.isUserUnlocked(OooO0O0)) {
            return kotlin.jvm.internal.OooO0o_2.OooOOO("")
        }
        return kotlin.jvm.internal.OooO0o_2.OooO0Oo(OooO0o0, OooO0OO_2(this, 0))
    }

    override fun OooO0OO() {
        // An empty OooO0Oo set skips the work, just as a locked user does.
        if (OooO0Oo.size <= 0) {
            kotlin.jvm.internal.OooO0o_2.OooOOO(null)
            return
        }
        if (!UserManagerCompat.isUserUnlocked(OooO0O0)) {
            kotlin.jvm.internal.OooO0o_2.OooOOO(null)
            return
        }
        kotlin.jvm.internal.OooO0o_2.OooO0Oo(OooO0o0, OooO0OO_2(this, 1))
    }
}
