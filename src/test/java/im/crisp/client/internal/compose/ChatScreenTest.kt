/*
 * Tests the SDK's ChatActivity under Robolectric on a fixed 360 by 640 dp screen, talking to one
 * lazily started ChatServer per class. open gives each test a new session, builds the activity and
 * waits until the loaded content and at least one list row show. tearDown closes that activity and
 * stops Koin. Interaction mostly goes through tap, which sends a down and an up event at the
 * control's visible centre through the root view. A hidden, zero-size, disabled or covered control
 * therefore fails the test instead of being clicked. Checks read the server's session record
 * (messages, compose state, rating, uploads) and the texts shown at the end of the list.
 * PickedFiles and pickFile feed files through a content provider and the attachment dialog.
 */
package im.crisp.client.internal.compose

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chatstub.ChatServer
import im.crisp.client.R
import im.crisp.client.external.ChatActivity
import im.crisp.client.external.Crisp
import im.crisp.client.internal.attachment.AttachmentDialogFragment
import im.crisp.client.internal.bus.ChatController
import im.crisp.client.internal.cache.SessionStore
import im.crisp.client.internal.errors.ConnectionError
import im.crisp.client.internal.session.ThemeUtils.LocalizedStrings
import com.google.android.material.R as MaterialR
import java.io.File
import im.crisp.client.internal.smiley2.ChatStatusEvent
import im.crisp.client.internal.utils.PlayerManager
import io.noties.markwon.core.spans.StrongEmphasisSpan
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The chat screen's jobs against the chat service stand-in, in-process. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChatScreenTest {
    companion object {
        val server: ChatServer by lazy {
            // Free ports are used, and the settings property is set as soon as the server starts.
            ChatServer(0, 0).start().also { System.setProperty("crisp.settings.url", it.settingsUrl()) }
        }
    }

    val app get() = RuntimeEnvironment.getApplication()

    /**
     * This holds whichever activity a test built, so tearDown can close it. It stays null when a
     * test built none.
     */
    var screen: ActivityController<ChatActivity>? = null

    /** The screen closes as the visitor leaves it: its listeners go, and the next screen joins afresh. */
    @After
    fun tearDown() {
        // The safe calls make this a no-op when no activity was built.
        screen?.pause()?.stop()?.destroy()
        // Idling runs the work posted by the lifecycle calls before Koin stops.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        stopKoin()
    }

    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 25_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor moves the looper clock forward by 50 ms, so delayed posts such as animations
            // and debounced sends run as well.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue(what, done())
    }

    /** Each test chats in a new session of its own. */
    fun configure() {
        // Touching sessions starts the server and sets the settings property before configure
        // reads it.
        server.sessions
        Crisp.configure(app, "website-1")
        // Resetting before setting the token makes the next join open a new session for this test.
        Crisp.resetChatSession(app)
        Crisp.setTokenID(app, "user-token")
    }

    /** The chat screen, once the session has joined and the messages show. */
    fun open(fresh: Boolean = true): ChatActivity {
        // With fresh false, the session already joined is kept instead of being reset.
        if (fresh) configure()
        val chat = Robolectric.buildActivity(ChatActivity::class.java).also { screen = it }.setup().get()
        // Both conditions are needed: the loaded content becoming visible, and the list having
        // laid out at least one row.
        waitFor("loaded") { chat.findViewById<View>(R.id.crisp_sdk_content_loaded).visibility == View.VISIBLE && list(chat).childCount > 0 }
        return chat
    }

    fun list(chat: ChatActivity) = chat.findViewById<RecyclerView>(R.id.crisp_sdk_fragment_messages)

    /**
     * This throws when the store has no session or the server does not know it.
     */
    val session get() = server.sessions[SessionStore.getInstance().session!!.sessionId]!!

    /** The text views now shown in [root]'s tree. */
    fun texts(root: View): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list, scrolled to its last message. */
    fun latest(chat: ChatActivity) = list(chat).also { it.scrollToPosition(it.adapter!!.itemCount - 1); shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /**
     * Returns the first text view in the scrolled-to-end list whose text contains part, or null
     * when there is none.
     */
    fun shownText(chat: ChatActivity, part: String) = texts(latest(chat)).firstOrNull { it.text.contains(part) }

    /** A user's tap (or typing) needs the control shown, with a size, and enabled. */
    fun <T : View> usable(view: T) = view.also { waitFor("usable") { it.isShown && it.width > 0 && it.height > 0 && it.isEnabled } }

    /** A user's tap lands on the control's centre where the window shows it, and goes through the window. */
    fun tap(view: View) {
        // The window location plus half the size gives the centre. For example, a view at 100,500
        // that is 80 by 40 is tapped at 140,520.
        val (x, y) = IntArray(2).also { usable(view).getLocationInWindow(it) }.let { (left, top) -> Pair(left + view.width / 2, top + view.height / 2) }
        val shown = Rect()
        // The visible rectangle must contain the centre, so a clipped or scrolled-away control
        // fails here.
        assertTrue("centre shown", view.getGlobalVisibleRect(shown) && shown.contains(x, y))
        // Both events share one down time, as a single quick tap would.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x.toFloat(), y.toFloat(), 0))
        // Idling runs the click handlers that the touch posted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    fun tap(chat: ChatActivity, id: Int) = tap(chat.findViewById<View>(id))

    @Test
    fun showsLoadingThenTheChat() {
        configure()
        // Only create and start run here, so the loading state can be seen before postCreate and
        // resume.
        val screen = Robolectric.buildActivity(ChatActivity::class.java).create().start().also { screen = it }
        val chat = screen.get()
        fun shown(id: Int) = chat.findViewById<View>(id).visibility == View.VISIBLE
        assertTrue(shown(R.id.crisp_sdk_content_loading) && !shown(R.id.crisp_sdk_content_loaded))
        screen.postCreate(null).resume().visible()
        waitFor("loaded") { shown(R.id.crisp_sdk_content_loaded) && !shown(R.id.crisp_sdk_content_loading) }
        waitFor("welcome shown") { list(chat).childCount > 0 }
    }

    /** A website whose settings are not stored yet: the header names it once they arrive. */
    @Test
    fun headerNamesTheWebsite() {
        server.sessions
        // No reset and no token are set. The header title only reads Support after the fetched
        // settings arrive.
        Crisp.configure(app, "website-2")
        val chat = Robolectric.buildActivity(ChatActivity::class.java).also { screen = it }.setup().get()
        waitFor("named") { chat.findViewById<TextView>(R.id.crisp_sdk_header_title).let { it.isShown && it.width > 0 && it.text == "Support" } }
    }

    /** A chat call opens the connection with no screen open; the screen opened after it has joined loads that session. */
    @Test
    fun loadsOnAConnectionJoinedBeforeTheScreen() {
        configure()
        // The existing session ids are recorded so the session joined below can be singled out.
        val before = server.sessions.keys.toSet()
        ChatController.getInstance().listAnimations("cat")
        waitFor("joined with no screen") { server.sessions.values.any { it.id !in before && it.heartbeats > 0 } }
        // single throws unless exactly one new session appeared.
        val joined = server.sessions.keys.single { it !in before }
        open(fresh = false)
        assertEquals(joined, SessionStore.getInstance().session!!.sessionId)
    }

    @Test
    fun failedStateRetries() {
        val chat = open()
        var retried = false
        // The error carries a retry callback, which the retry button must invoke while the screen
        // returns to loading.
        ChatController.getInstance().onError(ConnectionError { retried = true })
        waitFor("failed shown") { chat.findViewById<View>(R.id.crisp_sdk_content_failed).visibility == View.VISIBLE }
        chat.findViewById<View>(R.id.crisp_sdk_error_button_retry).performClick()
        assertTrue(retried && chat.findViewById<View>(R.id.crisp_sdk_content_loading).visibility == View.VISIBLE)
    }

    @Test
    fun sendsTextAndShowsIt() {
        val chat = open()
        // The send button stays hidden while the input is empty.
        assertFalse("nothing to send yet", chat.findViewById<View>(R.id.crisp_sdk_send).isShown)
        typeInto(chat, R.id.crisp_sdk_compose_input_edittext, "hello there")
        waitFor("typing reached the operator") { session.compose == "start" }
        val input = chat.findViewById<EditText>(R.id.crisp_sdk_compose_input_edittext)
        // The field must keep the text on one line and be at least half as wide as the list.
        assertTrue("typed text on one line, in a field half the screen wide", input.lineCount == 1 && input.width * 2 >= list(chat).width)
        tap(chat, R.id.crisp_sdk_send)
        waitFor("shown in the list") { shownText(chat, "hello there") != null }
        waitFor("sent") { session.messages.any { it["content"] == "hello there" } }
        // The input clears only after the send.
        waitFor("input cleared") { input.text.isEmpty() }
    }

    @Test
    fun showsOperatorMarkdown() {
        val chat = open()
        // The backslash escape keeps the dollar-brace text literal in the Kotlin string, so the
        // server receives it as typed.
        server.say(session.id, "**bold** __under__ \${color}[#ff0000](red) [site](https://example.com)")
        waitFor("received") { shownText(chat, "bold") != null }
        val text = shownText(chat, "bold")!!.text as Spanned
        fun <T> spans(type: Class<T>) = text.getSpans(0, text.length, type).toList()
        // The strong span must cover exactly the word bold.
        assertEquals("bold", spans(StrongEmphasisSpan::class.java).single().let { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        assertEquals("under", spans(UnderlineSpan::class.java).single().let { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // 0xffff0000 is a Long literal in Kotlin, and toInt turns it into the ARGB int that
        // foregroundColor returns.
        assertEquals(listOf(0xffff0000.toInt()), spans(ForegroundColorSpan::class.java).map { it.foregroundColor })
        assertEquals(listOf("https://example.com"), spans(URLSpan::class.java).map { it.url })
    }

    /**
     * This taps the first text view whose whole text equals label, and throws if there is none.
     */
    fun clickText(root: View, label: String) = tap(texts(root).first { it.text.toString() == label })

    /**
     * The field is first waited on until it is usable, then its text is set directly.
     */
    fun typeInto(chat: ChatActivity, id: Int, text: String) = usable(chat.findViewById<EditText>(id)).setText(text)

    /** The content the operator's message of [fingerprint] has now on the server. */
    fun content(fingerprint: Long) = synchronized(session) { session.messages.first { it["fingerprint"] == fingerprint }["content"] as Map<*, *> }

    @Test
    fun answersPickerFieldAndCarousel() {
        val chat = open()
        // send returns the message fingerprint that content() looks up on the server.
        val picker = server.send(session.id, "picker", mapOf("id" to "p1", "text" to "Which plan?", "choices" to listOf(
            mapOf("value" to "basic", "label" to "Basic", "selected" to false), mapOf("value" to "pro", "label" to "Pro", "selected" to false))))
        waitFor("picker shown") { shownText(chat, "Which plan?") != null }
        clickText(latest(chat), "Pro")
        // Tapping Pro must change the server's selected flags from false,false to false,true.
        waitFor("choice sent") { (content(picker)["choices"] as List<Map<*, *>>).map { it["selected"] } == listOf(false, true) }

        val field = server.send(session.id, "field", mapOf("id" to "f1", "text" to "Your order number?", "explain" to "Number"))
        // The field's EditText appears inside the newest row.
        waitFor("field shown") { latest(chat).findViewById<EditText>(R.id.crisp_sdk_input_edittext) != null }
        latest(chat).findViewById<EditText>(R.id.crisp_sdk_input_edittext).setText("1234")
        // The input button is found from the activity, not from the row.
        chat.findViewById<View>(R.id.crisp_sdk_input_button).performClick()
        waitFor("value sent") { content(field)["value"] == "1234" }

        server.send(session.id, "carousel", mapOf("text" to "Our plans", "targets" to listOf(mapOf("title" to "Pro", "description" to "Fast nodes",
            "actions" to listOf(mapOf("label" to "Buy", "url" to "https://shop.example/pro"))))))
        waitFor("carousel shown") { shownText(chat, "Fast nodes") != null }
        clickText(latest(chat), "Buy")
        // Tapping the action starts an activity whose data is the action's url.
        assertEquals("https://shop.example/pro", shadowOf(chat).nextStartedActivity.data.toString())
    }

    @Test
    fun ratesTheConversation() {
        val chat = open()
        server.requestFeedback(session.id)
        // The rate prompt is matched by its localized text rather than by a view id.
        val rate = LocalizedStrings.getFeedbackPickRateText(chat)
        waitFor("asked") { texts(latest(chat)).any { it.text.toString() == rate } }
        clickText(latest(chat), rate)
        waitFor("form shown") { chat.findViewById<View>(R.id.crisp_sdk_feedback_stars)?.isShown == true }
        // The rating is set on the RatingBar directly once it is usable.
        usable(chat.findViewById<RatingBar>(R.id.crisp_sdk_feedback_stars)).rating = 4f
        typeInto(chat, R.id.crisp_sdk_feedback_comment, "Quick answer")
        // The list must keep a non-zero height while the form is open.
        assertTrue("the messages keep their space", list(chat).height > 0)
        tap(chat, R.id.crisp_sdk_feedback_submit)
        // The server must receive exactly 4 stars and the typed comment.
        waitFor("rated") { session.rating == mapOf("stars" to 4, "comment" to "Quick answer") }
        waitFor("form closed") { chat.findViewById<View>(R.id.crisp_sdk_feedback_stars) == null }
    }

    @Test
    fun searchesTheHelpdeskAndOpensAnArticle() {
        val chat = open()
        chat.findViewById<View>(R.id.crisp_sdk_chat_helpdesk).performClick()
        waitFor("helpdesk shown") { chat.findViewById<View>(R.id.crisp_sdk_helpdesk_search_edittext)?.isShown == true }
        typeInto(chat, R.id.crisp_sdk_helpdesk_search_edittext, "password")
        // The results view is looked up afresh on every poll, because it may not exist yet when
        // the search starts.
        val results = { chat.findViewById<RecyclerView>(R.id.crisp_sdk_helpdesk_results) }
        waitFor("found") { texts(results()).any { it.text == "Reset your password" } }
        results().getChildAt(0).performClick()
        waitFor("article open") { chat.findViewById<TextView>(R.id.crisp_sdk_helpdesk_article_view_title).let { it.isShown && it.text == "Reset your password" } }
    }

    @Test
    fun insertsASmileyAndSendsAGif() {
        val chat = open()
        tap(chat, R.id.crisp_sdk_smiley_button)
        waitFor("media shown") { chat.findViewById<View>(R.id.crisp_sdk_smileys_recycler)?.isShown == true }
        // This taps the first smiley in the panel.
        tap(chat.findViewById<RecyclerView>(R.id.crisp_sdk_smileys_recycler).getChildAt(0).findViewById<View>(R.id.crisp_sdk_smiley_img))
        val input = chat.findViewById<EditText>(R.id.crisp_sdk_compose_input_edittext)
        // The smiley is inserted with a space on each side, as the first entry's toText form.
        waitFor("smiley inserted") { input.text.toString() == " " + ChatStatusEvent.getList()[0].toText() + " " }

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the closed panel's fade-out ends
        tap(chat, R.id.crisp_sdk_smiley_button)
        waitFor("media shown") { chat.findViewById<View>(R.id.crisp_sdk_media_gifs_button)?.isShown == true }
        tap(chat, R.id.crisp_sdk_media_gifs_button)
        typeInto(chat, R.id.crisp_sdk_gifs_search_edittext, "thanks")
        val gifs = { chat.findViewById<RecyclerView>(R.id.crisp_sdk_gifs_recycler) }
        // The query must yield exactly one result before it is tapped.
        waitFor("gifs found") { gifs().childCount == 1 }
        tap(gifs().getChildAt(0))
        // The lock on session matches the one content() takes while reading the server's messages.
        waitFor("gif sent") { synchronized(session) { session.messages.any { it["type"] == "animation" } } }
    }

    @Test
    fun playsAnAudioMessage() {
        val chat = open()
        val url = "http://127.0.0.1/voice.m4a"
        server.send(session.id, "audio", mapOf("type" to "audio/mp4", "url" to url, "duration" to 3))
        waitFor("audio shown") { chat.findViewById<View>(R.id.crisp_sdk_audio_control_state) != null }
        // The test only checks that the player has this url as its current item with
        // play-when-ready set. It does not wait for sound.
        chat.findViewById<View>(R.id.crisp_sdk_audio_control_state).performClick()
        val player = PlayerManager.getPlayer(PlayerManager.getInstance(chat))
        waitFor("playing") { player.playWhenReady && player.currentMediaItem?.localConfiguration?.uri.toString() == url }
    }

    /** The host's file picker: each file it hands over is named, typed and sized like a document provider's. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        /**
         * Each uri maps to the cache file named by its last path segment.
         */
        fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply { addRow(projection!!.map { when (it) { OpenableColumns.SIZE -> file(uri).length(); OpenableColumns.DISPLAY_NAME -> uri.lastPathSegment; else -> "text/plain" } }) }
        /**
         * The file is handed out read-only.
         */
        override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "text/plain"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Picks [name] holding [bytes] through the attachment dialog's file button. */
    fun pickFile(chat: ChatActivity, name: String, bytes: ByteArray) {
        // The provider is registered under picked.files, the authority of the uri handed back
        // below.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
        // The file is written before picking, so the provider's size and contents match the bytes.
        File(app.cacheDir, name).writeBytes(bytes)
        tap(chat, R.id.crisp_sdk_attachment_button)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Child fragment managers are searched recursively, because the dialog fragment may sit
        // inside another fragment.
        fun all(fragments: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        val dialog = all(chat.supportFragmentManager.fragments).filterIsInstance<AttachmentDialogFragment>().first().requireDialog()
        tap(dialog.findViewById<View>(R.id.crisp_sdk_button_attachment_file))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The file button must start a chooser for a result, and that request is answered here
        // with the file's uri.
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked.files/$name")))
    }

    /**
     * Returns the shown snackbar's text, or null when no snackbar is in the window.
     */
    fun snackbar(chat: ChatActivity) = chat.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString()

    @Test
    fun picksAFileAndUploadsIt() {
        val chat = open()
        pickFile(chat, "notes.txt", "order 1234".toByteArray())
        // Uploads are keyed by a path ending in the file name, and the stored bytes must equal the
        // file's.
        waitFor("uploaded") { server.uploads.entries.any { it.key.endsWith("/notes.txt") && String(it.value) == "order 1234" } }
        // After the upload, a file message naming the file must reach the session.
        waitFor("file sent") { synchronized(session) { session.messages.any { it["type"] == "file" && (it["content"] as Map<*, *>)["name"] == "notes.txt" } } }
    }

    /** A provider's stream may tell no length ahead (available() is 0): the whole file still goes up. */
    @Test
    fun uploadsAFileWhoseStreamTellsNoLength() {
        val chat = open()
        // This stream reports 0 from available(), yet the server must still receive all ten bytes.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://picked.files/piped.txt")) {
            object : java.io.ByteArrayInputStream("order 5678".toByteArray()) { override fun available() = 0 }
        }
        pickFile(chat, "piped.txt", "order 5678".toByteArray())
        waitFor("uploaded") { server.uploads.entries.any { it.key.endsWith("/piped.txt") && String(it.value) == "order 5678" } }
    }

    @Test
    fun refusesAFileOverTheLimit() {
        val chat = open()
        // A 4-byte limit puts the 14-byte file over it, so nothing may be uploaded.
        server.uploadLimit = 4
        try {
            pickFile(chat, "big.txt", "too many bytes".toByteArray())
            waitFor("told") { snackbar(chat) == LocalizedStrings.getAttachAlertSizeText(chat) }
            assertTrue(server.uploads.keys.none { it.endsWith("/big.txt") })
        } finally {
            // The server is shared across the class, so the limit is restored even when the test
            // fails.
            server.uploadLimit = 10_000_000
        }
    }
}
