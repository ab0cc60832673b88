package im.crisp.client.internal.compose

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chatstub.ChatServer
import im.crisp.client.R
import im.crisp.client.external.ChatActivity
import im.crisp.client.external.Crisp
import im.crisp.client.internal.bus.ChatController
import im.crisp.client.internal.cache.SessionStore
import im.crisp.client.internal.errors.ConnectionError
import io.noties.markwon.core.spans.StrongEmphasisSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The chat screen's jobs against the chat service stand-in, in-process. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    companion object {
        val server: ChatServer by lazy {
            ChatServer(0, 0).start().also { System.setProperty("crisp.settings.url", it.settingsUrl()) }
        }
    }

    val app get() = RuntimeEnvironment.getApplication()

    var screen: ActivityController<ChatActivity>? = null

    /** The screen closes as the visitor leaves it: its listeners go, and the next screen joins afresh. */
    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        stopKoin()
    }

    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 25_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(what, done())
    }

    fun configure() {
        server.sessions
        Crisp.configure(app, "website-1")
        Crisp.setTokenID(app, "user-token")
    }

    /** The chat screen, once the session has joined and the messages show. */
    fun open(): ChatActivity {
        configure()
        val chat = Robolectric.buildActivity(ChatActivity::class.java).also { screen = it }.setup().get()
        waitFor("loaded") { chat.findViewById<View>(R.id.crisp_sdk_content_loaded).visibility == View.VISIBLE && list(chat).childCount > 0 }
        return chat
    }

    fun list(chat: ChatActivity) = chat.findViewById<RecyclerView>(R.id.crisp_sdk_fragment_messages)

    val session get() = server.sessions[SessionStore.getInstance().session!!.sessionId]!!

    /** The text views now shown in [root]'s tree. */
    fun texts(root: View): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun shownText(chat: ChatActivity, part: String) = texts(list(chat)).firstOrNull { it.text.contains(part) }

    @Test
    fun showsLoadingThenTheChat() {
        configure()
        val screen = Robolectric.buildActivity(ChatActivity::class.java).create().start().also { screen = it }
        val chat = screen.get()
        fun shown(id: Int) = chat.findViewById<View>(id).visibility == View.VISIBLE
        assertTrue(shown(R.id.crisp_sdk_content_loading) && !shown(R.id.crisp_sdk_content_loaded))
        screen.postCreate(null).resume().visible()
        waitFor("loaded") { shown(R.id.crisp_sdk_content_loaded) && !shown(R.id.crisp_sdk_content_loading) }
        waitFor("welcome shown") { list(chat).childCount > 0 }
    }

    @Test
    fun failedStateRetries() {
        val chat = open()
        var retried = false
        ChatController.getInstance().onError(ConnectionError { retried = true })
        waitFor("failed shown") { chat.findViewById<View>(R.id.crisp_sdk_content_failed).visibility == View.VISIBLE }
        chat.findViewById<View>(R.id.crisp_sdk_error_button_retry).performClick()
        assertTrue(retried && chat.findViewById<View>(R.id.crisp_sdk_content_loading).visibility == View.VISIBLE)
    }

    @Test
    fun sendsTextAndShowsIt() {
        val chat = open()
        chat.findViewById<EditText>(R.id.crisp_sdk_compose_input_edittext).setText("hello there")
        chat.findViewById<View>(R.id.crisp_sdk_send).performClick()
        waitFor("shown in the list") { shownText(chat, "hello there") != null }
        waitFor("sent") { session.messages.any { it["content"] == "hello there" } }
        waitFor("input cleared") { chat.findViewById<EditText>(R.id.crisp_sdk_compose_input_edittext).text.isEmpty() }
    }

    @Test
    fun showsOperatorMarkdown() {
        val chat = open()
        server.say(session.id, "**bold** __under__ \${color}[#ff0000](red) [site](https://example.com)")
        waitFor("received") { shownText(chat, "bold") != null }
        val text = shownText(chat, "bold")!!.text as Spanned
        fun <T> spans(type: Class<T>) = text.getSpans(0, text.length, type).toList()
        assertEquals("bold", spans(StrongEmphasisSpan::class.java).single().let { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        assertEquals("under", spans(UnderlineSpan::class.java).single().let { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        assertEquals(listOf(0xffff0000.toInt()), spans(ForegroundColorSpan::class.java).map { it.foregroundColor })
        assertEquals(listOf("https://example.com"), spans(URLSpan::class.java).map { it.url })
    }
}
