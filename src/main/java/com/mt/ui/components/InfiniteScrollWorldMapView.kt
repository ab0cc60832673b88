/*
 * Draws a world map parsed from an SVG raw resource as a row of repeated copies that can scroll
 * left without end, filling the highlighted country code with a second paint. load reads the file
 * off the main thread, collects coded paths and the overall bounds, then requests layout so
 * onMeasure derives scaleFactor from mapHeight. A main-thread runnable lowers scrollOffset every
 * 16 ms while isScrolling is set, and onDraw wraps that offset by the scaled map width.
 */
package com.mt.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import com.mt.R
import java.io.StringReader
import javax.xml.parsers.SAXParserFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource

class InfiniteScrollWorldMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val countryPaths = mutableListOf<CountryPath>()
    private val normalPaint: Paint
    private val highlightPaint: Paint

    /**
     * Top-left of the union of all parsed path bounds, subtracted when drawing so the map starts
     * at the origin.
     */
    private var minX = 0f
    private var minY = 0f
    private var totalMapWidth = 0f
    private var mapHeight = 0f
    /**
     * Set in onMeasure to fit mapHeight into the measured height; scales both axes.
     */
    private var scaleFactor = 1.0f

    private var highlightedCountryCode: String? = null
    /**
     * Pixels; decreases without bound while scrolling, which moves the map left, and is wrapped in
     * onDraw.
     */
    private var scrollOffset = 0f
    private var isScrolling = false
    private var scrollSpeed = 1.5f
    private val handler = Handler(Looper.getMainLooper())

    private var loadJob: Job? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    data class CountryPath(val code: String, val path: Path)

    init {
        normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.black)
        }
        highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.active_blue)
        }
        setWillNotDraw(false)
    }

    /**
     * Cancelling the earlier job keeps an older, slower load from overwriting a newer one. Reading
     * runs on IO; parsing and the layout request run back on the main dispatcher.
     */
    fun load(@RawRes resId: Int = R.raw.world_map) {
        // Прерываем предыдущую загрузку если она еще выполняется
        loadJob?.cancel()

        loadJob = coroutineScope.launch {
            // Ошибки чтения и разбора игнорируются
            try {
                val svgContent = withContext(Dispatchers.IO) {
                    context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
                }

                parseSvg(svgContent)
                // Needed so onMeasure recomputes scaleFactor and height from the new mapHeight.
                requestLayout()
                invalidate()
            } catch (e: Exception) {
            }
        }
    }

    fun highlightCountry(countryCode: String) {
        highlightedCountryCode = countryCode
        invalidate()
    }

    fun clearHighlight() {
        highlightedCountryCode = null
        invalidate()
    }

    fun setScrollSpeed(speed: Float) {
        // Floor of 0.5 px per tick; smaller or negative values are raised to it.
        scrollSpeed = speed.coerceAtLeast(0.5f)
    }

    fun startScroll() {
        if (!isScrolling) {
            isScrolling = true
            handler.post(scrollRunnable)
        }
    }

    fun pauseScroll() {
        // The pending tick sees the flag and stops reposting; the offset is kept, so scrolling
        // resumes from here.
        isScrolling = false
    }

    fun stopScroll() {
        isScrolling = false
        scrollOffset = 0f
        invalidate()
    }

    private val scrollRunnable = object : Runnable {
        override fun run() {
            if (isScrolling) {
                scrollOffset -= scrollSpeed
                invalidate()
                handler.postDelayed(this, 16) // ~60 FPS
            }
        }
    }

    private fun parseSvg(svgContent: String) {
        // Ошибки разбора игнорируются
        try {
            val factory = SAXParserFactory.newInstance()
            val parser = factory.newSAXParser()
            val handler = RobustSvgHandler()

            parser.parse(InputSource(StringReader(svgContent)), handler)
            // Cleared only after parsing succeeds, so a failed parse leaves the previous map in
            // place.
            countryPaths.clear()

            minX = Float.MAX_VALUE
            minY = Float.MAX_VALUE
            var maxX = -Float.MAX_VALUE
            var maxY = -Float.MAX_VALUE

            // Bounds include paths without a code, so uncoded shapes still widen the tile. With no
            // paths, totalMapWidth comes out non-positive and onDraw draws nothing.
            handler.getPaths().forEach { (id, path) ->
                val bounds = RectF()
                path.computeBounds(bounds, true)
                minX = minOf(minX, bounds.left)
                maxX = maxOf(maxX, bounds.right)
                minY = minOf(minY, bounds.top)
                maxY = maxOf(maxY, bounds.bottom)

                val countryCode = extractCountryCode(id)
                if (countryCode != null) {
                    countryPaths.add(CountryPath(countryCode, path))
                }
            }

            totalMapWidth = maxX - minX
            mapHeight = maxY - minY
        } catch (e: Exception) {
        }
    }

    private fun extractCountryCode(id: String?): String? {
        if (id == null) return null

        // Tried in order; the last accepts any two adjacent capitals: "FR" matches the second,
        // "path-US" falls through to the third and gives "US", and "fr" gives null.
        val patterns = listOf(
            Regex("""id="([A-Z]{2})""""),
            Regex("""^([A-Z]{2})$"""),
            Regex("""([A-Z]{2})""")
        )

        for (pattern in patterns) {
            val match = pattern.find(id)
            val code = match?.groupValues?.getOrNull(1)
            if (code != null && code.length == 2) {
                return code
            }
        }

        return null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (countryPaths.isEmpty() || totalMapWidth <= 0 || (totalMapWidth * scaleFactor) <= 0f) return

        val mapWidth = totalMapWidth * scaleFactor
        val visibleWidth = width.toFloat()
        // Two extra copies cover partial tiles at both edges: width 1080 and mapWidth 1000 give
        // ceil(1.08)+2 = 4.
        val mapsNeeded = (visibleWidth / mapWidth).ceil().toInt() + 2

        val startX = scrollOffset % mapWidth
        // Kotlin % keeps the dividend's sign, so negative remainders are shifted into [0,
        // mapWidth): offset -1500 with mapWidth 1000 gives -500, then 500.
        val normalizedStartX = if (startX < 0) startX + mapWidth else startX

        for (i in 0 until mapsNeeded) {
            // Copies start one tile left: with start 500 and width 1000 the offsets are -500, 500,
            // 1500, 2500, and only those overlapping the view are drawn.
            val currentOffset = normalizedStartX + ((i - 1) * mapWidth)

            // Рисуем только если карта в видимой области
            if (currentOffset + mapWidth > 0 && currentOffset < visibleWidth) {
                val save = canvas.save()
                // Screen shift first, then scaling, then the map-unit shift by -minX/-minY, so the
                // bounding box corner lands at the copy's offset.
                canvas.translate(currentOffset, 0f)
                try {
                    canvas.scale(scaleFactor, scaleFactor)
                    canvas.translate(-minX, -minY)
                    drawMap(canvas)
                } finally {
                    canvas.restoreToCount(save)
                }
            }
        }
    }

    private fun drawMap(canvas: Canvas) {
        countryPaths.forEach { countryPath ->
            val paint = if (countryPath.code == highlightedCountryCode) {
                highlightPaint
            } else {
                normalPaint
            }
            canvas.drawPath(countryPath.path, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)

        if (countryPaths.isNotEmpty() && mapHeight > 0f) {
            // Unconstrained height keeps natural size; any other mode, AT_MOST included, scales to
            // exactly the offered height, e.g. mapHeight 500 in 250 px gives 0.5.
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                scaleFactor = 1.0f
                desiredHeight = (mapHeight * scaleFactor).toInt()
            } else {
                scaleFactor = desiredHeight / mapHeight
            }
        }

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending scroll ticks and stops a running load after detach.
        handler.removeCallbacksAndMessages(null)
        loadJob?.cancel()
    }

    private fun Float.ceil(): Double = kotlin.math.ceil(this.toDouble())
}
