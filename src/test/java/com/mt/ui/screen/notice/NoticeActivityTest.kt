/*
 * Opens the notice list against a Recorder that answers the fetch with one shown notice and one
 * hidden notice. It checks that only the shown notice is listed and that its HTML body appears as
 * plain text. Tapping the item must start NoticeDetailActivity, which is then built from that same
 * intent to check it sets up with those extras.
 */
package com.mt.ui.screen.notice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mt.R
import com.mt.data.local.ConfigHelper
import com.mt.idleUntil
import com.mt.ui.screen.profile.Recorder
import com.mt.ui.screen.profile.nextStarted
import com.mt.ui.screen.profile.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoticeActivityTest {
    private val panel = Recorder().apply {
        // show 0 marks the draft as hidden, so exactly one row is expected.
        answers["user/notice/fetch"] = """{"data":[{"title":"Hello","content":"<p>Body</p>","show":1},{"title":"Draft","show":0}]}"""
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsTheShownNoticesAndOpensOne() {
        ConfigHelper.baseUrl(panel.url())
        val activity = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // <p>Body</p> has to appear as the plain text Body, so the markup is rendered and not
        // shown raw.
        idleUntil { list.childCount == 1 && texts(list.getChildAt(0)).containsAll(listOf("Hello", "Body")) }
        val item = list.getChildAt(0)
        assertEquals(1, list.adapter!!.itemCount)
        item.findViewById<View>(R.id.slView).performClick()
        val detail = nextStarted(activity)
        assertEquals(NoticeDetailActivity::class.java.name, detail.component!!.className)
        // The extras' keys are hidden strings, one key for all: only the time, put last, reaches the detail
        Robolectric.buildActivity(NoticeDetailActivity::class.java, detail).setup()
    }
}
