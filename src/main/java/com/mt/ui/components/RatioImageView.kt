/*
 * An image view that corrects its measured size after normal measurement. The four attributes are
 * read once; onMeasure then keeps the side the superclass chose and derives the other side from a
 * ratio, using only the first rule that applies.
 */
package com.mt.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.mt.R

/**
 * An image view that keeps a ratio: height = width * height_to_width_ratio, or width = height *
 * width_to_height_ratio; with is_width/height_fix_drawable_size_ratio the ratio is the drawable's own.
 */
class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var heightToWidthRatio = 0f
    private var widthToHeightRatio = 0f
    private var isWidthFixDrawableSizeRatio = false
    private var isHeightFixDrawableSizeRatio = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RatioImageView).apply {
            heightToWidthRatio = getFloat(R.styleable.RatioImageView_height_to_width_ratio, 0f)
            widthToHeightRatio = getFloat(R.styleable.RatioImageView_width_to_height_ratio, 0f)
            isWidthFixDrawableSizeRatio = getBoolean(R.styleable.RatioImageView_is_width_fix_drawable_size_ratio, false)
            isHeightFixDrawableSizeRatio = getBoolean(R.styleable.RatioImageView_is_height_fix_drawable_size_ratio, false)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val d = drawable
        // This is the drawable's natural height over its width; it is 0 when there is no drawable
        // or its size is unknown, which turns both drawable rules off.
        val drawableRatio = if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0)
            d.intrinsicHeight.toFloat() / d.intrinsicWidth else 0f
        // The rules are checked in priority order; with none set, or every ratio 0, the
        // superclass's size stands.
        when {
            isWidthFixDrawableSizeRatio && drawableRatio > 0 ->
                setMeasuredDimension(measuredWidth, (measuredWidth * drawableRatio).toInt())
            isHeightFixDrawableSizeRatio && drawableRatio > 0 ->
                setMeasuredDimension((measuredHeight / drawableRatio).toInt(), measuredHeight)
            heightToWidthRatio > 0 ->
                setMeasuredDimension(measuredWidth, (measuredWidth * heightToWidthRatio).toInt())
            widthToHeightRatio > 0 ->
                setMeasuredDimension((measuredHeight * widthToHeightRatio).toInt(), measuredHeight)
        }
    }
}
