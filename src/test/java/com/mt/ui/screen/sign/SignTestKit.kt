/*
 * Provides shared Robolectric helpers for the sign screen tests. Panel lazily starts one
 * PanelServer on a free port for the whole JVM and stores its URL as the base URL before the API
 * client is first built. PanelTest forces that start and clears the stored config before each
 * test, and stops Koin after it. waitFor and the small extensions drive the main looper, start
 * activities, type into fields, and read field errors, toasts and dialogs.
 */
package com.mt.ui.screen.sign

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mt.data.local.ConfigHelper
import com.mt.domain.http.RetrofitHelper
import com.mt.stubs.panel.PanelServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** One panel stand-in for the test JVM; the app's API client (built once) points at it. */
object Panel {
    /**
     * The base URL has to be stored before apiService is first read. The client is built once, so
     * the opposite order would leave it pointing at another host.
     */
    val server: PanelServer by lazy {
        PanelServer.start(0).also {
            ConfigHelper.baseUrl(it.url())
            RetrofitHelper.apiService
        }
    }

    /** Registers [email] through the panel's passport API, as another client would. */
    fun register(email: String, password: String) {
        // This sends two raw POSTs: one asks for a verification code, and the other registers with
        // the code the server recorded for that email. The status codes are ignored.
        post("passport/comm/sendEmailVerify", """{"email":"$email"}""")
        post("passport/auth/register", """{"email":"$email","password":"$password","email_code":"${server.emailCode(email)}"}""")
    }

    fun canSignIn(email: String, password: String) =
        post("passport/auth/login", """{"email":"$email","password":"$password"}""") == 200

    /**
     * The URL is the server root followed by the api/v1/ prefix and the path, so server.url() must
     * end with a slash. Writing the body with doOutput set makes this a POST, and reading
     * responseCode completes the exchange.
     */
    private fun post(path: String, json: String) = (URL(server.url() + "api/v1/" + path).openConnection() as HttpURLConnection).run {
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(json.toByteArray()) }
        responseCode
    }
}

/** Each test runs against the panel stand-in, with no agreements stored; Koin stops after it. */
abstract class PanelTest {
    @Before
    fun usePanel() {
        // Reading server starts it on the first test and does nothing on later ones.
        Panel.server
        ConfigHelper.mtConfig(null)
    }

    @After
    fun tearDown() = stopKoin()
}

/**
 * This runs up to 300 rounds of 20 ms of looper time plus 10 ms of real sleep, which is about 6 s
 * of simulated time. Looper idling runs main-thread callbacks and delayed posts such as countdown
 * ticks. The sleep gives network threads time to answer.
 */
fun waitFor(what: String, done: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

inline fun <reified T : Activity> start(intent: Intent? = null): T = Robolectric.buildActivity(T::class.java, intent).setup().get()

/**
 * nextStartedActivity removes the intent it returns, so the lambda keeps it in next rather than
 * reading the queue twice.
 */
fun nextStarted(): Intent {
    var next: Intent? = null
    val app = shadowOf(RuntimeEnvironment.getApplication())
    waitFor("an activity to start") { app.nextStartedActivity?.also { next = it } != null }
    // next is non-null here because waitFor fails the test otherwise.
    return next!!
}

fun Activity.submit() = findViewById<View>(com.mt.R.id.activityBarRightView).performClick()

fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/**
 * Idling first applies any error that was posted to the main thread before the field is read.
 */
fun Activity.error(id: Int): String? {
    shadowOf(Looper.getMainLooper()).idle()
    return findViewById<EditText>(id).error?.toString()
}

/**
 * This uses the most recent dialog, which must contain a view with the id slPositive.
 */
fun clickDialogPositive() = ShadowDialog.getLatestDialog().findViewById<View>(com.mt.R.id.slPositive).performClick()
