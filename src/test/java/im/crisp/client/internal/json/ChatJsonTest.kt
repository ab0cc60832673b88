/*
 * Checks that operator messages of every payload type survive BaseEvent.fromJson, toChatMessage
 * and Gson serialisation unchanged. It also checks which malformed messages are dropped, what the
 * signed outgoing request looks like, and that SessionStore rebuilds its session and messages
 * after its singleton is cleared. The received helper wraps a raw content JSON in a fixed operator
 * envelope, with fingerprint 42 and timestamp 1700000000000, so most tests start from it.
 * Robolectric supplies the application the store test needs. tearDown calls stopKoin after every
 * test so that a Koin context started in one test does not carry into the next.
 */
package im.crisp.client.internal.json

import com.google.gson.JsonParser
import im.crisp.client.external.Crisp
import im.crisp.client.internal.base.BaseEvent
import im.crisp.client.internal.cache.SessionStore
import im.crisp.client.internal.content.TextPayload
import im.crisp.client.internal.data.ChatMessage
import im.crisp.client.internal.event.ReceivedMessageEvent
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent
import im.crisp.client.internal.request.MessageSendRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat's wire format (incoming and outgoing events) and its store. */
@RunWith(RobolectricTestRunner::class)
class ChatJsonTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Content is spliced in as raw JSON, so text must arrive already quoted, as "\"hello\"". The
     * result is null when fromJson rejects the event, which the "video" case relies on; the other
     * callers use !! where a message is expected.
     */
    fun received(type: String, content: String, fingerprint: Long = 42) = BaseEvent.fromJson(JSONObject("""{"type":"$type",
        "content":$content,"fingerprint":$fingerprint,"from":"operator","origin":"chat","timestamp":1700000000000,
        "user":{"user_id":"op-1","nickname":"Ann"}}"""), ReceivedMessageEvent::class.java)

    @Test
    fun eachPayloadTypeReadsAndWritesItsJson() {
        // Each key serves both as the message type sent and as the expected type.key. Its value is
        // the raw JSON that must come back unchanged under "content" after Gson serialisation.
        val contents = mapOf(
            "text" to "\"hello\"",
            "file" to """{"name":"a.png","type":"image/png","url":"http://127.0.0.1/a.png"}""",
            "animation" to """{"type":"image/gif","url":"http://127.0.0.1/a.gif"}""",
            "audio" to """{"type":"audio/webm","url":"http://127.0.0.1/a.webm","duration":3}""",
            "picker" to """{"id":"p1","text":"Pick","choices":[{"value":"a","label":"A","selected":true}],"required":true}""",
            "field" to """{"id":"f1","text":"Name","explain":"Your name","value":"Bob","required":false}""",
            "carousel" to """{"text":"See","targets":[{"title":"T","description":"D","image":"http://127.0.0.1/i.png",
                "actions":[{"label":"Go","url":"http://127.0.0.1/"}]}]}""")
        for ((type, content) in contents) {
            val message = received(type, content)!!.toChatMessage()
            assertEquals(type, message.type.key)
            assertNotNull(type, message.content.toContent())
            val json = GsonHolder.getGson().toJsonTree(message).asJsonObject
            // Both sides are parsed JSON trees, so key order and whitespace inside the literals
            // above do not affect the comparison.
            assertEquals(type, JsonParser.parseString(content), json["content"])
            // dates travel as epoch milliseconds
            assertEquals(1700000000000, message.timestamp.time)
            assertEquals(1700000000000, json["timestamp"].asLong)
        }
        // A type outside the map, here "video", makes fromJson give null rather than a message.
        assertNull(received("video", "{}"))
        // The stored "video" entry is left out of storedMessages, while the sync list still
        // parses, so messages holds only fingerprint 2.
        val joined = BaseEvent.fromJson(JSONObject("""{"session_id":"s-1","storage":{"state":{},"message":[
            {"type":"video","content":{},"fingerprint":1,"from":"operator","origin":"chat","timestamp":1}]},
            "sync":{"messages":[{"type":"text","content":"hi","fingerprint":2,"from":"operator","origin":"chat","timestamp":2}]}}"""),
            SessionJoinedEvent::class.java)!!
        assertTrue(joined.storedMessages.isEmpty())
        assertEquals(listOf(2L), joined.messages.map { it.fingerprint })
    }

    /** A null nickname or avatar leaves that field out, and a stored message without content is dropped alone. */
    @Test
    fun nullOrMissingFieldsDropOnlyWhatTheyHold() {
        val message = BaseEvent.fromJson(JSONObject("""{"type":"text","content":"hi","fingerprint":7,"from":"operator","origin":"chat",
            "timestamp":1,"user":{"user_id":"op-1","nickname":null,"avatar":null}}"""), ReceivedMessageEvent::class.java)!!.toChatMessage()
        assertEquals("op-1", message.user.userId)
        assertNull(message.user.nickname)
        val joined = BaseEvent.fromJson(JSONObject("""{"session_id":"s-1","storage":{"state":{},"message":[
            {"type":"text","fingerprint":1,"from":"operator","origin":"chat","timestamp":1},
            {"type":"text","content":"hi","fingerprint":2,"from":"operator","origin":"chat","timestamp":2}]}}"""),
            SessionJoinedEvent::class.java)!!
        // Only fingerprint 1 lacks content. A result of [2] shows that one bad stored entry is
        // skipped without rejecting the whole event.
        assertEquals(listOf(2L), joined.storedMessages.map { it.fingerprint })
    }

    @Test
    fun outgoingMessageIsSignedAndKeepsTextPlain() {
        // Builds the request from a received message with fingerprint 42 for session "s-1"; toJson
        // may return null, hence the !!.
        val text = MessageSendRequest.fromMessage(received("text", "\"hello\"")!!.toChatMessage(), "s-1").toJson()!!
        assertEquals("hello", text.getString("content"))
        assertEquals(42L, text.getLong("fingerprint"))
        assertEquals(1700000000000, text.getLong("timestamp"))
        // The signature must be the fixed prefix followed by exactly 64 lowercase hex digits. The
        // actual value is passed as the assertion message so that a failure shows it.
        assertTrue(text.getString("signature"), text.getString("signature").matches(Regex("crisp-sdk-android:[0-9a-f]{64}")))
        // The picker has no choices and no required flag, yet its content stays a JSON object,
        // while text content above stays a plain string.
        val picker = MessageSendRequest.fromMessage(received("picker", """{"id":"p1","text":"Pick","choices":[]}""")!!.toChatMessage(), "s-1").toJson()!!
        assertEquals("Pick", picker.getJSONObject("content").getString("text"))
    }

    /** The store keeps the session and its messages (with their delivery state) across a restart. */
    @Test
    fun storeKeepsSessionAndMessagesAcrossRestart() {
        val app = RuntimeEnvironment.getApplication()
        Crisp.configure(app, "website-1")
        val store = SessionStore.getInstance()
        assertTrue(store.setSession(BaseEvent.fromJson(JSONObject("""{"session_id":"s-1","storage":{"state":{},"message":[]}}"""),
            SessionJoinedEvent::class.java)!!))
        val theirs = received("text", "\"hi\"")!!.toChatMessage()
        // Created locally and never acknowledged, so after the restore it is the only pending
        // message and is still delivering.
        val mine = ChatMessage.wrapContent(TextPayload("hello"))!!
        assertTrue(store.addMessage(theirs) && store.addMessage(mine))

        // Clearing the private static "instance" by reflection makes getInstance(app) build a
        // fresh store from what was persisted, as a new process would.
        SessionStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // a new process
        val restored = SessionStore.getInstance(app)
        assertEquals("s-1", restored.session!!.sessionId)
        // Insertion order is kept: the received message comes first, then the locally created one.
        assertEquals(listOf(theirs.fingerprint, mine.fingerprint), restored.messages.map { it.fingerprint })
        assertEquals(listOf(mine.fingerprint), restored.pendingMessages.map { it.fingerprint })
        assertTrue(restored.getMessage(mine.fingerprint)!!.isDelivering)
        assertEquals("hello", (restored.getMessage(mine.fingerprint)!!.content as TextPayload).text)
    }
}
