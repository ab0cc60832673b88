package im.crisp.client.internal.compose

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chatstub.ChatServer
import im.crisp.client.R
import im.crisp.client.external.ChatActivity
import im.crisp.client.external.Crisp
import im.crisp.client.internal.cache.SessionStore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    @After
    fun tearDown() = stopKoin()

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
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        waitFor("loaded") { chat.findViewById<View>(R.id.crisp_sdk_content_loaded).visibility == View.VISIBLE && list(chat).childCount > 0 }
        return chat
    }

    fun list(chat: ChatActivity) = chat.findViewById<RecyclerView>(R.id.crisp_sdk_fragment_messages)

    @Test
    fun showsLoadingThenTheChat() {
        configure()
        val screen = Robolectric.buildActivity(ChatActivity::class.java).create().start()
        val chat = screen.get()
        fun shown(id: Int) = chat.findViewById<View>(id).visibility == View.VISIBLE
        assertTrue(shown(R.id.crisp_sdk_content_loading) && !shown(R.id.crisp_sdk_content_loaded))
        screen.postCreate(null).resume().visible()
        waitFor("loaded") { shown(R.id.crisp_sdk_content_loaded) && !shown(R.id.crisp_sdk_content_loading) }
        waitFor("welcome shown") { list(chat).childCount > 0 }
    }
}
