/*
 * Drives the Crisp SDK's chat controller and session store against one in-process ChatServer
 * shared by the class. The server is started lazily, and its settings URL is published in a system
 * property that must be set before the SDK is configured. join configures a website and token and
 * adds a recording listener, which opens the connection, then waits until the server knows the
 * store's session. Tests then act from either side, the server or the controller and Crisp calls,
 * and poll both the store and the server's session record. waitFor idles the main looper while the
 * socket threads work. Listener callbacks land in calls and are matched by method name and, for
 * message callbacks, by the first argument's fingerprint.
 */
package im.crisp.client.internal.bus

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import chatstub.ChatServer
import com.google.firebase.messaging.RemoteMessage
import im.crisp.client.external.Crisp
import im.crisp.client.external.notification.CrispNotificationClient
import im.crisp.client.internal.base.BaseEvent
import im.crisp.client.internal.cache.SessionStore
import im.crisp.client.internal.content.TextPayload
import im.crisp.client.internal.data.ChatMessage
import im.crisp.client.internal.event.SentMessageEvent
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SDK's socket jobs against the chat service stand-in, run in-process (one connection for the class). */
@RunWith(RobolectricTestRunner::class)
class ChatConnectionTest {
    companion object {
        /**
         * Ports of 0 let the server pick free ports. The property is set inside also, so it exists
         * as soon as the server does.
         */
        val server: ChatServer by lazy {
            ChatServer(0, 0).start().also { System.setProperty("crisp.settings.url", it.settingsUrl()) }
        }
        /**
         * A copy-on-write list lets the test thread iterate over calls while callbacks append to
         * it.
         */
        val calls = CopyOnWriteArrayList<Pair<String, Array<Any?>>>()

        /** Records the controller's callbacks; held here since the controller keeps its listeners weakly. */
        val listener = Proxy.newProxyInstance(ChatServer::class.java.classLoader, arrayOf(ChatController.ChatEventListener::class.java)) { proxy, m, args ->
            when (m.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> { calls += m.name to (args ?: emptyArray()); null }
            }
        } as ChatController.ChatEventListener
    }

    val app get() = RuntimeEnvironment.getApplication()
    val store get() = SessionStore.getInstance()
    val controller get() = ChatController.getInstance()

    @After
    fun tearDown() = stopKoin()

    /** Runs the main looper (REST callbacks) while the socket's threads work, for up to 25 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        // The condition is checked once more after the loop, so the assertion reports the final
        // state even when the deadline has passed.
        val end = System.currentTimeMillis() + 25_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(what, done())
    }

    /**
     * The name is compared first, and && short-circuits, so only callbacks with that name have
     * their first argument cast to ChatMessage.
     */
    fun called(name: String, fingerprint: Long) = calls.any { it.first == name && (it.second[0] as ChatMessage).fingerprint == fingerprint }

    /** Configures the SDK for a website and user, then opens the chat as the chat screen does: its listener connects. */
    fun join(): ChatServer.Session {
        // Touching sessions starts the server and sets the settings property before configure
        // reads it.
        server.sessions
        Crisp.configure(app, "website-1")
        Crisp.setTokenID(app, "user-token")
        controller.addListener(listener)
        // The store's session is null until the join, which the let step handles.
        waitFor("joined") { store.session?.let { server.sessions[it.sessionId] } != null }
        return server.sessions[store.session!!.sessionId]!!
    }

    /**
     * submitMessage returns true when the controller accepts the message.
     */
    fun send(text: String) = ChatMessage.wrapContent(TextPayload(text))!!.also { assertTrue(controller.submitMessage(it)) }

    @Test
    fun joinsSessionForTheUserToken() {
        val session = join()
        assertEquals("website-1", session.website)
        assertEquals("user-token", session.token)
        // Settings arrive as part of the join, before any test step.
        assertTrue(calls.any { it.first == "onSettingsReceived" })
        waitFor("heartbeat") { session.heartbeats >= 1 }
    }

    @Test
    fun sendsTextAndSeesItAcknowledged() {
        val session = join()
        val message = send("hello")
        // onMessageSent for this fingerprint is the sign that the server acknowledged the message.
        waitFor("acknowledged") { called("onMessageSent", message.fingerprint) }
        val stored = store.getMessage(message.fingerprint)!!
        // After the ack, the stored message is neither delivering, failed nor pending.
        assertFalse(stored.isDelivering || stored.isDeliveryFailed || store.isPendingMessage(message.fingerprint))
        assertTrue(session.messages.any { it["fingerprint"] == message.fingerprint && it["content"] == "hello" })
    }

    @Test
    fun receivesOperatorMessageAndAcknowledgesIt() {
        val session = join()
        // say returns the fingerprint of the operator's message, which keys both the store and the
        // server's delivered set.
        val fingerprint = server.say(session.id, "How can I help?")
        waitFor("received") { store.getMessage(fingerprint) != null }
        assertEquals("How can I help?", (store.getMessage(fingerprint)!!.content as TextPayload).text)
        assertTrue(called("onMessageAdded", fingerprint))
        // The SDK reports delivery back, and the server records the fingerprint in delivered.
        waitFor("delivery acknowledged") { fingerprint in session.delivered }
    }

    @Test
    fun typingIndicatorBothWays() {
        val session = join()
        server.typing(session.id, true)
        waitFor("operator typing shown") { store.containsMessage(-10003L) }
        server.typing(session.id, false)
        waitFor("operator typing gone") { !store.containsMessage(-10003L) }
        controller.sendComposing("hel", true)
        // A composing call with true shows up on the server as the start compose state.
        waitFor("visitor typing sent") { session.compose == "start" }
    }

    @Test
    fun readReceiptsBothWays() {
        val session = join()
        val mine = send("are you there?")
        waitFor("acknowledged") { called("onMessageSent", mine.fingerprint) }
        server.readAll(session.id)
        waitFor("read by the operator") { store.getMessage(mine.fingerprint)!!.isRead }
        // The first argument of onMessagesRead is a list of fingerprints, and it must include the
        // visitor's message.
        assertTrue(calls.any { it.first == "onMessagesRead" && mine.fingerprint in it.second[0] as List<*> })
        val theirs = server.say(session.id, "yes")
        waitFor("received") { store.getMessage(theirs) != null }
        // Marking the operator's message as read returns true and reaches the server's read set.
        assertTrue(controller.markMessagesRead(listOf(theirs)))
        waitFor("read by the visitor") { theirs in session.read }
    }

    @Test
    fun userDetailsAndSessionDataReachTheServer() {
        val session = join()
        assertTrue(Crisp.setUserEmail("ann@example.com"))
        assertTrue(Crisp.setUserNickname("Ann"))
        assertTrue(Crisp.setSessionString("plan", "pro"))
        // session data goes out in one batch, 6 s after the last change
        waitFor("stored on the session") { session.email == "ann@example.com" && session.nickname == "Ann" && session.data["plan"] == "pro" }
        // The nickname is also kept on the local session, not only on the server.
        assertEquals("Ann", store.session!!.nickname)
    }

    /** The connection drops for 10 s: the socket retries with back-off, messages wait, one expires without an ack. */
    @Test
    fun reconnectsAfterDropAndExpiresUnackedMessages() {
        val session = join()
        // The heartbeat count is taken now so the test can show heartbeats resuming after the
        // reconnect.
        val beats = session.heartbeats
        server.dropConnections(10_000)
        waitFor("dropped") { !ConnectionManager.isConnected() }
        // Backdating the send time by 31 s makes this message, unlike the fresh one, expire while
        // the connection is down.
        val old = ChatMessage.wrapContent(TextPayload("old"))!!.apply { sendTimestamp = Date(System.currentTimeMillis() - 31_000) }
        assertTrue(controller.submitMessage(old))
        // The short pause keeps the two messages from being created in the same millisecond.
        Thread.sleep(2)
        val fresh = send("fresh")
        waitFor("expired") { called("onMessageExpired", old.fingerprint) }
        assertTrue(store.getMessage(old.fingerprint)!!.isDeliveryFailed)
        assertFalse(store.getMessage(fresh.fingerprint)!!.isDeliveryFailed || called("onMessageExpired", fresh.fingerprint))
        // an ack clears the message of its own fingerprint only
        controller.onEvent(BaseEvent.fromJson(JSONObject("""{"type":"text","content":"fresh","fingerprint":${fresh.fingerprint},
            "from":"user","origin":"chat","timestamp":${fresh.timestamp.time}}"""), SentMessageEvent::class.java)!!)
        // After the ack event, fresh is no longer pending but old still is.
        assertFalse(store.isPendingMessage(fresh.fingerprint))
        assertTrue(store.isPendingMessage(old.fingerprint))
        // Once the drop ends the socket reconnects, and the expired message is sent again and
        // acknowledged.
        waitFor("rejoined and sent") { ConnectionManager.isConnected() && called("onMessageSent", old.fingerprint) }
        // A successful resend clears the failed flag that the expiry had set.
        assertFalse(store.getMessage(old.fingerprint)!!.isDeliveryFailed)
        // The reconnect keeps the same session rather than joining a new one.
        assertEquals(session.id, store.session!!.sessionId)
        waitFor("heartbeat again") { session.heartbeats > beats }
    }

    @Test
    fun resetStartsANewSession() {
        val first = join()
        Crisp.resetChatSession(app)
        // The reset clears the session and the messages at once, with no wait, before any new
        // join.
        assertNull(store.session)
        assertTrue(store.messages.isEmpty())
        // the chat screen opens again
        controller.removeListener(listener)
        controller.addListener(listener)
        // The new session id must be non-null, differ from the first, and be known to the server.
        waitFor("new session") { store.session?.sessionId.let { it != null && it != first.id && server.sessions[it] != null } }
    }

    @Test
    fun registersPushTokenAndShowsNotification() {
        val session = join()
        // The permission is granted and notifications are enabled before the token is sent, so
        // both the registration and the display can go through.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        store.setNotificationEnabled(true) // the visitor accepted notifications
        CrispNotificationClient.sendTokenToCrisp(app, "fcm-token-1")
        waitFor("registered") { session.pushToken == "fcm-token-1" }
        fun push(sessionId: String) = RemoteMessage.Builder("crisp").setData(mapOf("title" to "Ann", "body" to "Hello",
            "website_id" to "website-1", "session_id" to sessionId, "sender" to "crisp")).build()
        CrispNotificationClient.handleNotification(app, push(session.id))
        // A push for a session other than the joined one must not be shown.
        CrispNotificationClient.handleNotification(app, push("another-session"))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one notification is shown, the one for the joined session.
        assertEquals(listOf("Hello"), shown.map { it.extras.getString(Notification.EXTRA_TEXT) })
    }
}
