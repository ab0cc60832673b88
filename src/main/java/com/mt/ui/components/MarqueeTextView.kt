/*
 * A single-line text view that scrolls text too long to fit sideways as a marquee instead of
 * cutting it off.
 */
package com.mt.ui.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Every line limit is pinned to one so the text never wraps.
     */
    init {
        setSingleLine()
        setLines(1)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.MARQUEE
    }

    // Always report focus so the marquee keeps scrolling
    override fun isFocused(): Boolean {
        return true
    }
}
