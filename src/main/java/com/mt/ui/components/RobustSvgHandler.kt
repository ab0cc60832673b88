package com.mt.ui.components

import android.graphics.Path
import com.google.firebase.OooO0O0_2
import java.util.Locale
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

// SAX handler that collects SVG path elements as Path objects, keyed by id or, failing that, by class
class RobustSvgHandler : DefaultHandler() {
    private val pathMap = mutableMapOf<String, Path>()
    private var currentPath: Path? = null
    private var currentId: String? = null
    private var currentClass: String? = null

    fun getPaths(): Map<String, Path> = pathMap

    private fun parseFloat(s: String): Float? {
        if (s.isEmpty()) return null
        return try {
            when {
                s.startsWith(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) -> "0$s".toFloat()
                s.startsWith(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) -> "-0${s.substring(1)}".toFloat()
                else -> s.toFloat()
            }
        } catch (e: NumberFormatException) {
            null
        }
    }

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

        val tokens = cleanData.split(" ", OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())).filter { it.isNotBlank() }
        var currentX = 0f
        var currentY = 0f
        var startX = 0f
        var startY = 0f
        
        var currentCommand = ' '
        var isRel = false
        var i = 0

        while (i < tokens.size) {
            val token = tokens[i]
            
            // A single letter switches the command; its case selects relative or absolute coordinates
            if (token.length == 1 && token[0].isLetter()) {
                isRel = token[0].isLowerCase()
                currentCommand = token[0].uppercaseChar()
                i++
                continue
            }

            when (currentCommand) {
                'M' -> {
                    if (i + 1 < tokens.size) {
                        val x = parseFloat(tokens[i++])
                        val y = parseFloat(tokens[i++])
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
                        val x = parseFloat(tokens[i++]) ?: continue
                        if (isRel) {
                            currentX += x
                            path.rLineTo(x, 0f)
                        } else {
                            currentX = x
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

                        if (isRel) {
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
                'Z' -> {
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

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        if (qName?.lowercase(Locale.US) == OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())) {
            currentPath = Path()
            currentId = attributes?.getValue(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            currentClass = attributes?.getValue(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            val key = currentId ?: currentClass

            if (attributes != null) {
                val d = attributes.getValue(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                if (d != null) {
                    try {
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
        if (qName?.equals(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), ignoreCase = true) == true) {
            currentPath = null
            currentId = null
            currentClass = null
        }
    }
}
