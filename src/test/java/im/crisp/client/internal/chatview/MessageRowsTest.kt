/*
 * Builds received operator messages from JSON through ReceivedMessageEvent and adds them to a
 * session the store joins from a minimal SessionJoinedEvent. The first test checks how
 * messagesByDate groups them and which row types MessageAdapter derives from that map. rows reads
 * each adapter position's view type as an ordinal of MessageType, so the adapter's view types must
 * be those ordinals. A second test compares the user of several messages to show that equality
 * follows the operator id.
 */
package im.crisp.client.internal.chatview

import im.crisp.client.external.Crisp
import im.crisp.client.internal.base.BaseEvent
import im.crisp.client.internal.cache.SessionStore
import im.crisp.client.internal.chatview.MessageAdapter.MessageType
import im.crisp.client.internal.data.ChatMessage
import im.crisp.client.internal.event.ReceivedMessageEvent
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent
import im.crisp.client.internal.session.MessageUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TreeMap
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The message list's rows: the store groups messages by day, and the adapter adds a date row per day. */
@RunWith(RobolectricTestRunner::class)
class MessageRowsTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Times are parsed in the JVM's default zone, so the test keys and the store's keys agree.
     */
    fun at(time: String) = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time)!!

    /**
     * Each message's content is m followed by its fingerprint, and operator defaults to op-1. Only
     * the operator id varies between senders, while the nickname stays the same.
     */
    fun received(fingerprint: Long, time: String, operator: String = "op-1"): ChatMessage = BaseEvent.fromJson(JSONObject("""{"type":"text",
        "content":"m$fingerprint","fingerprint":$fingerprint,"from":"operator","origin":"chat","timestamp":${at(time).time},
        "user":{"user_id":"$operator","type":"participant","nickname":"Ann"}}"""), ReceivedMessageEvent::class.java)!!.toChatMessage()

    /**
     * This maps each position's view type to MessageType by ordinal.
     */
    fun rows(adapter: MessageAdapter) = (0 until adapter.itemCount).map { MessageType.values()[adapter.getItemViewType(it)] }

    @Test
    fun messagesGroupByDayEachUnderItsDateRow() {
        // Configure comes before getInstance so that the store belongs to this website.
        Crisp.configure(RuntimeEnvironment.getApplication(), "website-1")
        val store = SessionStore.getInstance()
        // A session with empty state and an empty message list must be set before addMessage
        // accepts anything.
        assertTrue(store.setSession(BaseEvent.fromJson(JSONObject("""{"session_id":"s-rows","storage":{"state":{},"message":[]}}"""),
            SessionJoinedEvent::class.java)!!))
        listOf(received(1, "2026-03-01 09:00"), received(2, "2026-03-01 17:00"), received(3, "2026-03-02 08:00")).forEach { assertTrue(store.addMessage(it)) }

        val byDay = store.messagesByDate
        // Each day's key is the time of its first message, not midnight. For messages at 9:00 and
        // 17:00 on one day and 8:00 on the next, the keys are the first day at 9:00 and the next
        // day at 8:00.
        assertEquals(listOf(at("2026-03-01 09:00"), at("2026-03-02 08:00")), byDay.keys.toList())
        assertEquals(listOf(listOf(1L, 2L), listOf(3L)), byDay.values.map { day -> day.map { it.fingerprint } })
        // One date row precedes each day's messages, which gives five rows for two days and three
        // messages.
        assertEquals(listOf(MessageType.DATE, MessageType.MESSAGE_TEXT, MessageType.MESSAGE_TEXT, MessageType.DATE, MessageType.MESSAGE_TEXT),
            rows(MessageAdapter(byDay, null)))

        // the welcome message stands before every day, without a date row of its own
        val withWelcome = TreeMap(byDay).apply { put(MessageUtils.WELCOME_DATE, ArrayList(listOf(received(4, "2026-03-01 08:00")))) }
        // The TreeMap copy keeps keys in order. A text row ahead of the first date row shows that
        // WELCOME_DATE sorts before the day keys.
        assertEquals(listOf(MessageType.MESSAGE_TEXT, MessageType.DATE), rows(MessageAdapter(withWelcome, null)).take(2))
    }

    /** A row joins the one before it (no avatar of its own) only when the same operator wrote both. */
    @Test
    fun twoOperatorsAreTwoSenders() {
        // Messages with different fingerprints and times but the same operator id carry equal
        // users.
        val first = received(1, "2026-03-01 09:00").user
        assertEquals(first, received(2, "2026-03-01 09:01").user)
        // Only the operator id differs here, since the nickname is the same, so the id alone
        // separates the two senders.
        assertNotEquals(first, received(3, "2026-03-01 09:02", operator = "op-2").user)
    }
}
