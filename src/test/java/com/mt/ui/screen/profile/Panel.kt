/*
 * Shared server helpers for the profile tests. Panel starts one PanelServer lazily and builds its
 * log by wrapping System.out and keeping the lines that carry the panel prefix. use() must run
 * before each test to point the app at the server and clear the log. assertStopsAtSignIn pairs a
 * refused request with the next start of SignInActivity, and the smaller helpers drain the main
 * looper, read toasts and press the bar's right button.
 */
package com.mt.ui.screen.profile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.mt.data.local.ConfigHelper
import com.mt.idleUntil
import com.mt.stubs.panel.PanelServer
import com.mt.ui.screen.sign.SignInActivity
import java.io.PrintStream
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One panel stand-in for the JVM (the app's API client keeps the first base URL it is given); keeps its request log. */
object Panel {
    /**
     * A thread-safe list, because lines can be printed from the server's threads while the test
     * thread reads the list.
     */
    val requests = CopyOnWriteArrayList<String>()
    private val server: PanelServer by lazy {
        // Lines printed with the panel prefix are taken as request records, and every line is
        // still printed as before.
        System.setOut(object : PrintStream(System.out, true) {
            override fun println(x: String?) {
                if (x != null && x.startsWith("[panel] ")) requests += x.removePrefix("[panel] ")
                super.println(x)
            }
        })
        // Port 0 lets the system pick a free port.
        PanelServer.start(0)
    }

    fun use() {
        ConfigHelper.baseUrl(server.url())
        // Cleared after the URL is set, so only the current test's requests are seen.
        requests.clear()
    }
}

/** [request] reached the panel, which refused it (the auth header's name is hidden), and the app went to sign-in. */
fun assertStopsAtSignIn(request: String) {
    // A match needs both the request's start, such as "GET /api/v1/user/invite/fetch ", and an
    // ending of -> 403.
    val refused = { Panel.requests.any { it.startsWith(request) && it.endsWith("-> 403") } }
    idleUntil(refused)
    assertTrue("panel saw ${Panel.requests}", refused())
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var signedOut = false
    // signedOut latches once true, because nextStartedActivity consumes each intent it reads and a
    // match must survive later polls.
    idleUntil { signedOut = signedOut || app.nextStartedActivity?.component?.className == SignInActivity::class.java.name; signedOut }
    assertTrue("no sign-in after $request", signedOut)
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun lastToast(): String? {
    idle()
    // The toast's text is read from the message view inside its layout.
    return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

fun Activity.clickSubmit() = findViewById<View>(com.mt.R.id.activityBarRightView).performClick()
