/*
 * Displays one notice from the title, content and time extras set by NoticeActivity. The title and
 * formatted time are bound, and the HTML content is rendered with clickable, un-underlined links
 * in the active blue color.
 */
package com.mt.ui.screen.notice

import android.text.method.LinkMovementMethod
import android.view.Gravity
import com.github.kr328.clash.common.compat.fromHtmlCompat
import com.google.firebase.OooO0O0_2
import com.mt.R
import com.mt.base.BaseActivity
import com.mt.databinding.ActivityNoticeDetailBinding
import com.mt.utils.applyStatus
import com.mt.utils.applyToolbar
import com.mt.utils.format
import com.mt.utils.content
import com.mt.utils.getColor
import com.mt.utils.time
import com.mt.utils.title
import com.mt.utils.removeLinksUnderline

/**
 * Description：通知详情
 */
class NoticeDetailActivity : BaseActivity<ActivityNoticeDetailBinding, Any>(
    ActivityNoticeDetailBinding::inflate
) {
    override suspend fun main() {

        applyStatus()

        applyToolbar()

        binding.run{
            setTitle(intent.title)
            // The time is taken as seconds and turned into milliseconds before formatting with the
            // pattern from OooO0O0_2.OooOOO0; 5 becomes 5000, and a missing time formats 0.
            setContent(( (intent.time?:0) * 1000 ).format(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())))
            val view = contentTextView
            view.text = (intent.content?:"").fromHtmlCompat()
            // Without this, links in the parsed HTML would not respond to taps.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.setLinkTextColor(R.color.active_blue.getColor())
            view.gravity = Gravity.START
            // This runs after the text is set, so it acts on the links from the parsed content.
            view.removeLinksUnderline()
        }

    }
}
