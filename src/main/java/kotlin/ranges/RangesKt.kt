/*
 * Clamps numbers into bounds or builds stepped progressions, with one standard-library call each.
 */
@file:JvmName("RangesOutlinesKt")

package kotlin.ranges

fun Float.OooO00o(): Float = coerceAtLeast(0f)

fun Long.OooO0O0(): Long = coerceAtLeast(0L)

fun Double.OooO0OO(): Double = coerceAtMost(1.0)

fun Double.OooO0Oo(): Double = coerceIn(0.0, 1.0)

fun Long.OooO0o(range: LongRange): Long = coerceIn(range)

/**
 * A negative max makes the range empty, so coerceIn throws IllegalArgumentException.
 */
fun Int.OooO0o0(max: Int): Int = coerceIn(0, max)

fun IntRange.OooO0oO(step: Int): IntProgression = step(step)
