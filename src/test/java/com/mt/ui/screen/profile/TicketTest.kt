/*
 * Exercises the ticket list, the new-ticket form and the conversation screen, each reached through
 * its activity. A flow that sends a request ends with assertStopsAtSignIn, which is given the
 * expected request line. List rows come from submitList on an activity that was created but never
 * resumed, so no list request competes with them. The tall h1600dp qualifier gives every row room
 * to be laid out, so rows can be fetched by position.
 */
package com.mt.ui.screen.profile

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.common.util.intent
import com.mt.R
import com.mt.domain.bean.TicketBean
import com.mt.domain.bean.TicketMsgBean
import com.mt.databinding.ActivityTicketMsgBindingImpl
import com.mt.databinding.ItemTicketBindingImpl
import com.mt.ui.adapter.TicketAdapter
import com.mt.utils.id
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class TicketTest {
    @Before
    fun setUp() = Panel.use()

    @After
    fun tearDown() = stopKoin()

    /**
     * Every field except id, status and reply count is fixed; the subject is "subject " followed
     * by the id.
     */
    private fun ticket(id: Int, status: Int, reply: Int) = TicketBean(id, 1, status, reply, 0, "subject $id", 0, 0)

    /** The list screen, not resumed (so it sends no list request), showing [tickets]. */
    private fun listWith(vararg tickets: TicketBean): RecyclerView {
        // Resume is left out, so the screen never sends its fetch request.
        val a = Robolectric.buildActivity(TicketActivity::class.java).create().start().visible().get()
        idle()
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        (rv.adapter as TicketAdapter).submitList(tickets.toList())
        // submitList applies its list asynchronously; the rows exist only after idling.
        idle()
        return rv
    }

    /**
     * A row that has not been laid out gives null here, and the cast then throws.
     */
    private fun row(rv: RecyclerView, i: Int) = (rv.findViewHolderForAdapterPosition(i) as TicketAdapter.VH).binding

    @Test
    fun listTickets() {
        // setup() resumes the screen, and resuming sends the list fetch.
        Robolectric.buildActivity(TicketActivity::class.java).setup()
        assertStopsAtSignIn("GET /api/v1/user/ticket/fetch ")
    }

    @Test
    fun rowShowsReplyStateAndClosesOnlyOpenTickets() {
        val rv = listWith(ticket(1, 0, 0), ticket(2, 0, 1), ticket(3, 1, 0))
        val states = (0..2).map { (row(rv, it) as ItemTicketBindingImpl).mboundView4.text.toString() }
        // Status 0 with reply 0 shows replied, status 0 with reply 1 shows pending reply, and
        // status 1 shows closed.
        assertEquals(listOf(R.string.replied, R.string.pending_reply, R.string.closed).map { rv.context.getString(it) }, states)
        // The close control is shown only on open tickets (status 0).
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), (0..2).map { row(rv, it).shadowLayout.visibility })
        // the list reloads with the first ticket closed: its row is bound again
        (rv.adapter as TicketAdapter).submitList(listOf(ticket(1, 1, 0), ticket(2, 0, 1), ticket(3, 1, 0)))
        idle()
        assertEquals(rv.context.getString(R.string.closed), (row(rv, 0) as ItemTicketBindingImpl).mboundView4.text.toString())
        // A rebound row hides the close control again once its ticket is closed.
        assertEquals(View.GONE, row(rv, 0).shadowLayout.visibility)
    }

    @Test
    fun closeTicketAfterConfirming() {
        val rv = listWith(ticket(4, 0, 1))
        row(rv, 0).shadowLayout.performClick()
        // Closing asks first; only the dialog's positive button sends the close request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.slPositive).performClick()
        assertStopsAtSignIn("POST /api/v1/user/ticket/close ")
    }

    @Test
    fun openTicketWithSubjectAndMessage() {
        val a = Robolectric.buildActivity(TicketNewActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.etTitle).setText("Cannot connect")
        a.findViewById<EditText>(R.id.etContent).setText("Since today")
        a.clickSubmit()
        assertStopsAtSignIn("POST /api/v1/user/ticket/save ")
    }

    @Test
    fun newTicketNeedsSubjectThenMessage() {
        val a = Robolectric.buildActivity(TicketNewActivity::class.java).setup().get()
        a.clickSubmit()
        // The subject is checked before the message, and each missing field produces its own
        // toast.
        assertEquals(a.getString(R.string.input_ticket_subject_tips), lastToast())
        a.findViewById<EditText>(R.id.etTitle).setText("Cannot connect")
        a.clickSubmit()
        assertEquals(a.getString(R.string.input_ticket_message_tips), lastToast())
        // A form that fails these checks sends nothing.
        assertEquals(listOf<String>(), Panel.requests)
    }

    @Test
    fun readConversation() {
        val rv = listWith(ticket(7, 0, 0))
        row(rv, 0).root.findViewById<View>(R.id.slView).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className
        // Tapping a row's slView opens the conversation screen.
        assertEquals(TicketMsgActivity::class.java.name, started)
        // the list hands on id and title under one hidden extra key, so the test gives the id alone
        Robolectric.buildActivity(TicketMsgActivity::class.java, TicketMsgActivity::class.intent.id(7)).setup()
        assertStopsAtSignIn("GET /api/v1/user/ticket/fetch?id=7 ")
    }

    @Test
    fun replyOnlyWhileOpenAndNotEmpty() {
        val a = Robolectric.buildActivity(TicketMsgActivity::class.java, TicketMsgActivity::class.intent.id(7)).setup().get()
        assertStopsAtSignIn("GET /api/v1/user/ticket/fetch?id=7 ")
        val binding = a.binding as ActivityTicketMsgBindingImpl
        val msg = TicketMsgBean.MessageBean(0, 1, true, "hello", 7, 0, 1)
        // With these field values the ticket is shown as not open to replies, and the reply area
        // is hidden.
        a.showTicket(TicketMsgBean(0, 7, 0, listOf(msg), 1, 1, "s", 0, 1))
        idle()
        assertEquals(View.GONE, binding.replyLayout.visibility)
        // Changing the two counts to 0 makes the reply area visible.
        a.showTicket(TicketMsgBean(0, 7, 0, listOf(msg), 0, 0, "s", 0, 1))
        idle()
        assertEquals(View.VISIBLE, binding.replyLayout.visibility)
        binding.btnReply.performClick()
        // An empty reply is refused with a toast and sends nothing.
        assertEquals(a.getString(R.string.input_ticket_reply_tips), lastToast())
        a.findViewById<EditText>(R.id.etContent).setText("still broken")
        binding.btnReply.performClick()
        assertStopsAtSignIn("POST /api/v1/user/ticket/reply ")
    }
}
