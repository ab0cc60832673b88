package com.mt.ui.screen.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mt.R
import com.mt.idleUntil
import com.mt.shownDialog
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Shadows.shadowOf

/** A signed-in user's panel for tests: records each request ("METHOD path body"), answers [status] and the body [answers] gives its path. */
class Recorder {
    /**
     * Thread-safe, because the server's threads append while the test thread reads.
     */
    val requests = CopyOnWriteArrayList<String>()
    val answers = HashMap<String, String>()
    /**
     * Volatile so that a change made on the test thread is seen by the server thread; it applies
     * to every path.
     */
    @Volatile var status = 200
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path
            // The body is read as text and the line is trimmed, so a GET with no body logs as "GET
            // /api/v1/user/info" with no trailing space.
            requests += "${ex.requestMethod} $path ${ex.requestBody.readBytes().decodeToString()}".trim()
            // Answers are keyed without the /api/v1/ prefix, and an unknown path gets a plain
            // message body.
            val body = (answers[path.substringAfter("/api/v1/")] ?: """{"message":"none"}""").toByteArray()
            ex.sendResponseHeaders(status, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * The trailing slash lets relative API paths resolve under the root.
     */
    fun url() = "http://127.0.0.1:${server.address.port}/"
}

/** The texts a view and its children show. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Presses the positive button of the dialog that shows; answers the dialog's content. */
fun confirmDialog(): CharSequence {
    // Waits until a dialog is showing.
    idleUntil { shownDialog() != null }
    val dialog = shownDialog()!!
    // The content is read before the click closes the dialog.
    return dialog.findViewById<TextView>(R.id.tvContent).text.also { dialog.findViewById<View>(R.id.slPositive).performClick() }
}

/** The next activity that [activity] starts, once it has. */
fun nextStarted(activity: Activity): Intent {
    // peek waits without consuming the intent, and the read that follows removes it.
    idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}
