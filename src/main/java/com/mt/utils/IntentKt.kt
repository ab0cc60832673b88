/*
 * Attaches typed values to Android Intents and reads them back, using extension properties paired
 * with chainable builder functions. Each property's setter is private, so outside this file values
 * go in only through the builder of the same name. That builder stores the value with putExtra
 * under the key returned by OooO0O0_2.OooOOO0 and hands back the same Intent. Int and Long readers
 * default to 0 when the extra is absent, while String readers yield null. ifOk lets a caller act
 * on an ActivityResult only when it came back with RESULT_OK.
 */
package com.mt.utils

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.google.firebase.OooO0O0_2

/**
 * The block receives the result's Intent, which may still be null even on RESULT_OK; any other
 * result code, including cancellation, skips the block entirely.
 */
fun ActivityResult.ifOk(block: (Intent?) -> Unit) {
    if (this.resultCode == RESULT_OK) block(this.data)
}

// <editor-fold defaultstate="collapsed" desc="id: Int">
var Intent.id: Int?
    get() = getIntExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
    /**
     * Null is ignored rather than removing the extra, so setting null leaves any earlier value in
     * place. The getter passes 0 as its default, so an Intent without this extra reads as 0, not
     * null, and an id of 0 cannot be told apart from a missing one.
     */
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

/**
 * apply returns the receiver, so calls chain; for example intent.id(7).name(n) stores both extras
 * on the one object and yields it.
 */
fun Intent.id(id: Int) = apply { this.id = id }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="name: String">
var Intent.name: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    /**
     * String extras have no default here, so reading name from an Intent that never got one gives
     * null.
     */
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

fun Intent.name(name: String) = apply { this.name = name }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="email: String">
var Intent.email: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

/**
 * Unlike the other builders, this one accepts null; passing null stores nothing and still returns
 * the Intent, so an existing email extra survives.
 */
fun Intent.email(email: String?) = apply { this.email = email }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="auth: String">
var Intent.auth: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

fun Intent.auth(auth: String) = apply { this.auth = auth }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="balance: Int">
var Intent.balance: Int?
    get() = getIntExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
    /**
     * As with id, the 0 default means a balance of 0 and a missing balance read the same.
     */
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

fun Intent.balance(balance: Int) = apply { this.balance = balance }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="traffic: Long">
var Intent.traffic: Long?
    get() = getLongExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
    /**
     * The value is smart-cast to Long here, so the Long overload of putExtra is chosen, matching
     * getLongExtra in the getter.
     */
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

fun Intent.traffic(traffic: Long) = apply { this.traffic = traffic }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="admin: Int">
var Intent.admin: Int?
    get() = getIntExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

fun Intent.admin(admin: Int) = apply { this.admin = admin }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="content: String">
var Intent.content: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

fun Intent.content(content: String) = apply { this.content = content }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="tradeNo: String">
var Intent.tradeNo: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

fun Intent.tradeNo(tradeNo: String) = apply { this.tradeNo = tradeNo }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="moneyCode: String">
var Intent.moneyCode: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

fun Intent.moneyCode(moneyCode: String) = apply { this.moneyCode = moneyCode }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="time: Long">
var Intent.time: Long?
    get() = getLongExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

fun Intent.time(time: Long) = apply { this.time = time }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="remindExpire: Int">
var Intent.remindExpire: Int?
    get() = getIntExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
    /**
     * Reads fall back to 0 when absent, so a remindExpire of 0 and no setting at all look
     * identical to the receiving side.
     */
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

fun Intent.remindExpire(remindExpire: Int) = apply { this.remindExpire = remindExpire }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="remindTraffic: Int">
var Intent.remindTraffic: Int?
    get() = getIntExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0)
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

fun Intent.remindTraffic(remindTraffic: Int) = apply { this.remindTraffic = remindTraffic }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="token: String">
var Intent.token: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

/**
 * The token is stored like any other string extra, and reading it back gives null if this builder
 * was never called on the Intent.
 */
fun Intent.token(token: String) = apply { this.token = token }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="title: String">
var Intent.title: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

fun Intent.title(title: String) = apply { this.title = title }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="tg: String">
var Intent.tg: String?
    get() = getStringExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    private set(value) { if (value != null) putExtra(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), value) }

/**
 * Any new value follows the same pattern: a nullable property with a private null-skipping setter
 * plus a public builder that returns the Intent through apply.
 */
fun Intent.tg(tg: String) = apply { this.tg = tg }
// </editor-fold>
