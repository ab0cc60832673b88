/*
 * Wraps the accessControlMode setting of a ServiceStore receiver as a mutable property reference,
 * so get and set read and write that store field.
 */
package com.mt.ui.screen.profile

import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import com.google.firebase.OooO0O0_2
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class AccessControlModeProperty3(receiver: Any?) :
    MutablePropertyReference0Impl(receiver, ServiceStore::class.java, OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0) {
    override fun get(): Any? {
        return (receiver as ServiceStore).accessControlMode
    }

    /**
     * Both casts throw if the receiver is not a ServiceStore or the value is not an
     * AccessControlMode.
     */
    override fun set(value: Any?) {
        (receiver as ServiceStore).accessControlMode = value as AccessControlMode
    }
}
