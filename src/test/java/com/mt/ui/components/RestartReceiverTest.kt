/*
 * Checks that RestartReceiver is the only receiver declared for the boot-completed broadcast. It
 * also checks that, on its action, the receiver starts TunService only when
 * StatusProvider.shouldStartClashOnBoot is set. Profiles.init sets up global state first, with VPN
 * consent already given.
 */
package com.mt.ui.components

import android.content.Intent
import com.github.kr328.clash.service.Profiles
import com.github.kr328.clash.service.StatusProvider
import com.github.kr328.clash.service.TunService
import com.google.firebase.OooO0O0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestartReceiverTest {
    @Test
    fun startsOnBootWhenTheServiceRanBefore() {
        Profiles.init()
        val app = RuntimeEnvironment.getApplication()
        val declared = app.packageManager.queryBroadcastReceivers(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName), 0)
        // single() fails if no receiver, or more than one, is declared for the action.
        assertEquals(RestartReceiver::class.java.name, declared.single().activityInfo.name)

        // The receiver's action names are hidden strings: it is given the action they stand for here.
        val boot = Intent(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        StatusProvider.shouldStartClashOnBoot = false
        RestartReceiver().onReceive(app, boot)
        // With the flag false, nothing is started.
        assertNull(shadowOf(app).nextStartedService)

        StatusProvider.shouldStartClashOnBoot = true
        RestartReceiver().onReceive(app, boot)
        // The same intent with the flag set starts the service, so the flag alone decides.
        assertEquals(TunService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }
}
