/*
 * Builds android.graphics.Path objects from SVG path elements while a SAX parser walks the
 * document. startElement picks out matching elements, reads their id, class and data attributes,
 * runs parsePathData on the data and stores the Path under the id, or the class if there is no id.
 * parsePathData rewrites the text with regex replacements, splits it into tokens and walks them as
 * a state machine that tracks the pen position, the subpath start and the last control point. Arc
 * segments go through arcTo, which turns them into cubic curves. endElement clears the per-element
 * fields.
 */
package com.mt.ui.components

import android.graphics.Path
import com.google.firebase.OooO0O0_2
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

// SAX handler that collects SVG path elements as Path objects, keyed by id or, failing that, by class
class RobustSvgHandler : DefaultHandler() {
    /**
     * A later element with the same key replaces the Path stored earlier; elements with neither id
     * nor class are parsed but never stored.
     */
    private val pathMap = mutableMapOf<String, Path>()
    /**
     * These three fields are set in startElement and cleared in endElement; parsePathData works
     * only on its locals and the Path it is given.
     */
    private var currentPath: Path? = null
    private var currentId: String? = null
    private var currentClass: String? = null

    /**
     * Returns the handler's own map rather than a copy, so paths parsed after this call also
     * appear in it.
     */
    fun getPaths(): Map<String, Path> = pathMap

    /**
     * Returns null for empty input or text that toFloat rejects, so callers can treat it as a
     * missing value.
     */
    private fun parseFloat(s: String): Float? {
        if (s.isEmpty()) return null
        return try {
            when {
                // When s starts with the first marker a "0" is put in front; when it starts with
                // the second, its first character is replaced by "-0". The branches are tested in
                // this order.
                s.startsWith(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) -> "0$s".toFloat()
                s.startsWith(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) -> "-0${s.substring(1)}".toFloat()
                else -> s.toFloat()
            }
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * The command letter stays in force across tokens, so repeated coordinate groups after one
     * letter reuse it. Every branch advances i before any continue or break, so the loop always
     * makes progress.
     */
    private fun parsePathData(data: String, path: Path) {
        val cleanData = data
            .replace(
                Regex(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())),
                OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
            )
            .replace(Regex(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())), " ")
            .replace(
                Regex(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())),
                OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
            )
            .replace(
                Regex(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())),
                OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
            )
            .replace(
                Regex(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())),
                OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
            )
            .trim()

        // Pieces are split on spaces and on a second delimiter; blank pieces left by adjacent
        // separators are dropped.
        val tokens = cleanData.split(" ", OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())).filter { it.isNotBlank() }
        // The absolute pen position is tracked alongside Path's own, because S, T and A need
        // absolute points even when the input is relative.
        var currentX = 0f
        var currentY = 0f
        // Start of the current subpath, set by M and restored after Z.
        var startX = 0f
        var startY = 0f
        
        // Stays ' ' until the first command letter, so numbers before any letter fall to the else
        // branch and are read like L.
        var currentCommand = ' '
        var isRel = false
        var i = 0
        // Last control point (absolute) and the command of the segment before, for the mirrored points of S and T
        var ctrlX = 0f
        var ctrlY = 0f
        var segmentCommand = ' '

        while (i < tokens.size) {
            val token = tokens[i]
            
            // A single letter switches the command; its case selects relative or absolute coordinates
            if (token.length == 1 && token[0].isLetter()) {
                // For example "c" sets isRel to true and the command to 'C'.
                isRel = token[0].isLowerCase()
                currentCommand = token[0].uppercaseChar()
                i++
                continue
            }
            // S and T read previousCommand to decide whether to reflect the stored control point.
            // L, H, V, M and A also overwrite segmentCommand, so an S after an L takes the current
            // point as its first control point.
            val previousCommand = segmentCommand
            segmentCommand = currentCommand

            when (currentCommand) {
                'M' -> {
                    // Two tokens are needed; if only one is left, the loop stops and that number
                    // is dropped.
                    if (i + 1 < tokens.size) {
                        val x = parseFloat(tokens[i++])
                        val y = parseFloat(tokens[i++])
                        // If either value fails to parse, both tokens are still consumed and
                        // nothing is drawn.
                        if (x != null && y != null) {
                            if (isRel) {
                                currentX += x
                                currentY += y
                                path.rMoveTo(x, y)
                            } else {
                                currentX = x
                                currentY = y
                                path.moveTo(x, y)
                            }
                            // Per spec, subsequent coord pairs are lineTo
                            currentCommand = 'L'
                            // The subpath start is taken after the move, so "m 5 5" from (10,10)
                            // records (15,15).
                            startX = currentX
                            startY = currentY
                        }
                    } else break
                }
                'L' -> {
                    if (i + 1 < tokens.size) {
                        val x = parseFloat(tokens[i++])
                        val y = parseFloat(tokens[i++])
                        if (x != null && y != null) {
                            if (isRel) {
                                currentX += x
                                currentY += y
                                path.rLineTo(x, y)
                            } else {
                                currentX = x
                                currentY = y
                                path.lineTo(x, y)
                            }
                        }
                    } else break
                }
                'H' -> {
                    if (i < tokens.size) {
                        // An unparseable value is consumed and skipped while the command stays H.
                        val x = parseFloat(tokens[i++]) ?: continue
                        if (isRel) {
                            currentX += x
                            path.rLineTo(x, 0f)
                        } else {
                            currentX = x
                            // Path has no horizontal-only call, so the unchanged currentY is
                            // passed.
                            path.lineTo(currentX, currentY)
                        }
                    } else break
                }
                'V' -> {
                    if (i < tokens.size) {
                        val y = parseFloat(tokens[i++]) ?: continue
                        if (isRel) {
                            currentY += y
                            path.rLineTo(0f, y)
                        } else {
                            currentY = y
                            path.lineTo(currentX, currentY)
                        }
                    } else break
                }
                'C' -> {
                    if (i + 5 < tokens.size) {
                        val x1 = parseFloat(tokens[i++]) ?: continue
                        val y1 = parseFloat(tokens[i++]) ?: continue
                        val x2 = parseFloat(tokens[i++]) ?: continue
                        val y2 = parseFloat(tokens[i++]) ?: continue
                        val x = parseFloat(tokens[i++]) ?: continue
                        val y = parseFloat(tokens[i++]) ?: continue
                        // Only the second control point is kept, in absolute form, for a following
                        // S. Example: current (10,0) with a relative x2 of 4 stores ctrlX as 14.
                        ctrlX = if (isRel) currentX + x2 else x2
                        ctrlY = if (isRel) currentY + y2 else y2

                        if (isRel) {
                            // The relative Path call measures from its last point, which equals
                            // currentX and currentY before they are updated below.
                            path.rCubicTo(x1, y1, x2, y2, x, y)
                            currentX += x
                            currentY += y
                        } else {
                            path.cubicTo(x1, y1, x2, y2, x, y)
                            currentX = x
                            currentY = y
                        }
                    } else break
                }
                'S' -> {
                    if (i + 3 < tokens.size) {
                        val x2 = parseFloat(tokens[i++]) ?: continue
                        val y2 = parseFloat(tokens[i++]) ?: continue
                        val x = parseFloat(tokens[i++]) ?: continue
                        val y = parseFloat(tokens[i++]) ?: continue
                        // Reflection applies only after C or S. Example: current (10,10) and
                        // stored control (8,6) give a first control point of (12,14).
                        val mirrored = previousCommand == 'C' || previousCommand == 'S'
                        val x1 = if (mirrored) 2 * currentX - ctrlX else currentX
                        val y1 = if (mirrored) 2 * currentY - ctrlY else currentY
                        ctrlX = if (isRel) currentX + x2 else x2
                        ctrlY = if (isRel) currentY + y2 else y2
                        // The new end point is set only after x1 and y1 have used the old current
                        // point.
                        currentX = if (isRel) currentX + x else x
                        currentY = if (isRel) currentY + y else y
                        // All points are absolute by now, so the absolute call is used even for a
                        // lowercase s.
                        path.cubicTo(x1, y1, ctrlX, ctrlY, currentX, currentY)
                    } else break
                }
                'Q' -> {
                    if (i + 3 < tokens.size) {
                        val x1 = parseFloat(tokens[i++]) ?: continue
                        val y1 = parseFloat(tokens[i++]) ?: continue
                        val x = parseFloat(tokens[i++]) ?: continue
                        val y = parseFloat(tokens[i++]) ?: continue
                        // Q's control point is stored as absolute so that a following T can
                        // reflect it.
                        ctrlX = if (isRel) currentX + x1 else x1
                        ctrlY = if (isRel) currentY + y1 else y1
                        currentX = if (isRel) currentX + x else x
                        currentY = if (isRel) currentY + y else y
                        path.quadTo(ctrlX, ctrlY, currentX, currentY)
                    } else break
                }
                'T' -> {
                    if (i + 1 < tokens.size) {
                        val x = parseFloat(tokens[i++]) ?: continue
                        val y = parseFloat(tokens[i++]) ?: continue
                        val mirrored = previousCommand == 'Q' || previousCommand == 'T'
                        // The reflected point is written back into ctrlX and ctrlY, so a chain of
                        // T commands keeps reflecting. Example: current (4,4) and stored control
                        // (2,0) give (6,8).
                        ctrlX = if (mirrored) 2 * currentX - ctrlX else currentX
                        ctrlY = if (mirrored) 2 * currentY - ctrlY else currentY
                        currentX = if (isRel) currentX + x else x
                        currentY = if (isRel) currentY + y else y
                        path.quadTo(ctrlX, ctrlY, currentX, currentY)
                    } else break
                }
                'A' -> {
                    if (i + 6 < tokens.size) {
                        val rx = parseFloat(tokens[i++]) ?: continue
                        val ry = parseFloat(tokens[i++]) ?: continue
                        val rotation = parseFloat(tokens[i++]) ?: continue
                        // Flags are read as numbers; any non-zero value counts as set.
                        val largeArc = (parseFloat(tokens[i++]) ?: continue) != 0f
                        val sweep = (parseFloat(tokens[i++]) ?: continue) != 0f
                        val x = parseFloat(tokens[i++]) ?: continue
                        val y = parseFloat(tokens[i++]) ?: continue
                        val endX = if (isRel) currentX + x else x
                        val endY = if (isRel) currentY + y else y
                        arcTo(path, currentX, currentY, rx, ry, rotation, largeArc, sweep, endX, endY)
                        currentX = endX
                        currentY = endY
                    } else break
                }
                'Z' -> {
                    // The pen returns to the subpath start, so currentX and currentY are reset to
                    // match where Path now stands.
                    path.close()
                    i++
                    currentX = startX
                    currentY = startY
                }
                else -> {
                    // Any other command consumes coordinate pairs the same way as L
                    if (i + 1 < tokens.size) {
                        val x = parseFloat(tokens[i++])
                        val y = parseFloat(tokens[i++])
                        if (x != null && y != null) {
                            if (isRel) {
                                currentX += x
                                currentY += y
                                path.rLineTo(x, y)
                            } else {
                                currentX = x
                                currentY = y
                                path.lineTo(x, y)
                            }
                        }
                    } else break
                }
            }
        }
    }

    // An elliptical arc from (x0, y0) to (x, y), turned into the centre form of the SVG spec (appendix B.2.4),
    // drawn as cubic segments of at most 90 degrees
    private fun arcTo(
        path: Path, x0: Float, y0: Float, radiusX: Float, radiusY: Float, rotation: Float,
        largeArc: Boolean, sweep: Boolean, x: Float, y: Float
    ) {
        // Zero radii or a zero-length arc reduce to a straight line to the end point.
        var rx = abs(radiusX.toDouble())
        var ry = abs(radiusY.toDouble())
        if (rx == 0.0 || ry == 0.0 || (x0 == x && y0 == y)) {
            path.lineTo(x, y)
            return
        }
        val phi = Math.toRadians(rotation.toDouble())
        val cosPhi = cos(phi)
        val sinPhi = sin(phi)
        val dx = (x0 - x) / 2.0
        val dy = (y0 - y) / 2.0
        // (x1, y1) is half the chord, rotated into the ellipse's own axes so that the centre can
        // be solved without rotation.
        val x1 = cosPhi * dx + sinPhi * dy
        val y1 = -sinPhi * dx + cosPhi * dy
        val lambda = x1 * x1 / (rx * rx) + y1 * y1 / (ry * ry)
        // A lambda above 1 means the radii cannot span both end points, so they are scaled up
        // until the ellipse just fits. Example: end points (0,0) and (4,0) with rx = ry = 1 give
        // x1 = -2 and lambda = 4, so both radii become 2.
        if (lambda > 1) {
            rx *= sqrt(lambda)
            ry *= sqrt(lambda)
        }
        val numerator = rx * rx * ry * ry - rx * rx * y1 * y1 - ry * ry * x1 * x1
        val denominator = rx * rx * y1 * y1 + ry * ry * x1 * x1
        // The sign picks one of the two possible centres from largeArc and sweep. max(0.0, …)
        // keeps rounding after the scaling from producing NaN; in the example the numerator is 0,
        // so the centre is the chord midpoint (2,0).
        val coefficient = (if (largeArc == sweep) -1 else 1) * sqrt(max(0.0, numerator / denominator))
        val centerX1 = coefficient * rx * y1 / ry
        val centerY1 = -coefficient * ry * x1 / rx
        // The centre is rotated back by phi and shifted by the chord midpoint into path
        // coordinates.
        val centerX = cosPhi * centerX1 - sinPhi * centerY1 + (x0 + x) / 2.0
        val centerY = sinPhi * centerX1 + cosPhi * centerY1 + (y0 + y) / 2.0
        // Angles are taken after dividing by the radii, as on a unit circle. In the example the
        // start is atan2(0,-1) = π and the end is 0, so the raw sweep is -π; with sweep set, 2π is
        // added, giving π.
        val startAngle = atan2((y1 - centerY1) / ry, (x1 - centerX1) / rx)
        var sweepAngle = atan2((-y1 - centerY1) / ry, (-x1 - centerX1) / rx) - startAngle
        if (sweep && sweepAngle < 0) sweepAngle += 2 * PI
        // These adjustments make the sign of sweepAngle follow the sweep flag.
        if (!sweep && sweepAngle > 0) sweepAngle -= 2 * PI

        fun mapX(ex: Double, ey: Double) = (centerX + cosPhi * ex - sinPhi * ey).toFloat()
        fun mapY(ex: Double, ey: Double) = (centerY + sinPhi * ex + cosPhi * ey).toFloat()
        // Each piece spans at most 90 degrees; a sweep of π gives 2 segments with a step of π/2.
        val segments = ceil(abs(sweepAngle) / (PI / 2)).toInt()
        val step = sweepAngle / segments
        // k scales the tangent at each end of a piece; for a 90-degree step it is about 0.5523.
        val k = 4.0 / 3.0 * tan(step / 4)
        var t = startAngle
        repeat(segments) {
            val next = t + step
            // Control points lie along the tangents of the unrotated ellipse; mapX and mapY then
            // rotate them by phi and move them to the centre.
            val c1x = rx * (cos(t) - k * sin(t))
            val c1y = ry * (sin(t) + k * cos(t))
            val c2x = rx * (cos(next) + k * sin(next))
            val c2y = ry * (sin(next) - k * cos(next))
            val ex = rx * cos(next)
            val ey = ry * sin(next)
            path.cubicTo(mapX(c1x, c1y), mapY(c1x, c1y), mapX(c2x, c2y), mapY(c2x, c2y), mapX(ex, ey), mapY(ex, ey))
            t = next
        }
    }

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        // Only elements whose lowercased name matches are handled, and each one gets a fresh Path.
        // The key prefers id and falls back to class.
        if (qName?.lowercase(Locale.US) == OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) {
            currentPath = Path()
            currentId = attributes?.getValue(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            currentClass = attributes?.getValue(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            val key = currentId ?: currentClass

            if (attributes != null) {
                val d = attributes.getValue(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                if (d != null) {
                    try {
                        // The Path is stored only after parsing returns. An exception drops the
                        // element from the map, even if part of the path was already built.
                        parsePathData(d, currentPath!!)
                        if (key != null) {
                            pathMap[key] = currentPath!!
                        }
                    } catch (e: Exception) {
                        // Paths that fail to parse are skipped
                    }
                }
            }
        }
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        // The name is compared ignoring case, and the per-element state is cleared when a matching
        // element closes.
        if (qName?.equals(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), ignoreCase = true) == true) {
            currentPath = null
            currentId = null
            currentClass = null
        }
    }
}
