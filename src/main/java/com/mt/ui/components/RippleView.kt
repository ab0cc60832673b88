/*
 * The view animates by redrawing itself: while running, each onDraw adds, draws, grows and fades
 * circles, then asks for the next frame. start and stop flip the running flag. Once the flag is
 * false, onDraw returns early and no further frame is requested.
 */
package com.mt.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.mt.R
import kotlin.math.min

/**
 * Circles that grow from the centre and fade out while running: ripple_circle_count circles at a time,
 * from ripple_circle_min_radius to the view's edge, ripple_speed pixels a frame; filled or stroked
 * (ripple_circle_style); ripple_circle_start runs it from the start.
 */
class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val circles = mutableListOf<RippleCircle>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var count = 3
    private var minRadius = 0f
    private var speed = 2f
    private var running = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RippleView).apply {
            paint.color = getColor(R.styleable.RippleView_ripple_circle_color, Color.WHITE)
            // At least one circle is kept, which also stops the gap below from dividing by zero.
            count = getInt(R.styleable.RippleView_ripple_circle_count, count).coerceAtLeast(1)
            minRadius = getDimension(R.styleable.RippleView_ripple_circle_min_radius, 0f)
            paint.strokeWidth = getDimension(R.styleable.RippleView_ripple_circle_stroke_width, 2f)
            paint.style = if (getInt(R.styleable.RippleView_ripple_circle_style, 0) == 0) Paint.Style.FILL else Paint.Style.STROKE
            speed = getFloat(R.styleable.RippleView_ripple_speed, speed)
            running = getBoolean(R.styleable.RippleView_ripple_circle_start, false)
            recycle()
        }
    }

    fun start() {
        running = true
        invalidate()
    }

    fun stop() {
        running = false
        // Because the list is cleared, the next start begins again from a single new circle.
        circles.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!running) return
        val maxRadius = min(width, height) / 2f
        // A view too small for the ripple draws nothing and ends the frame loop.
        if (maxRadius <= minRadius) return
        val gap = (maxRadius - minRadius) / count
        // With maxRadius 100, minRadius 20 and count 4, the gap is 20, so at speed 2 a new circle
        // starts every 10 frames and about four show at once.
        if (circles.isEmpty() || circles.last().radius - minRadius >= gap) circles.add(RippleCircle(minRadius, 255))
        circles.forEach {
            paint.alpha = it.alpha
            canvas.drawCircle(width / 2f, height / 2f, it.radius, paint)
            it.radius += speed
            // Alpha falls linearly from 255 at minRadius to 0 at maxRadius; for example, radius 60
            // gives 255 * 40 / 80 = 127.
            it.alpha = (255 * (maxRadius - it.radius) / (maxRadius - minRadius)).toInt().coerceIn(0, 255)
        }
        circles.removeAll { it.radius >= maxRadius }
        postInvalidateOnAnimation()
    }
}
