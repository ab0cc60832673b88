/*
 * Turns millisecond timestamps into display strings, with a chat-style formatter that picks its
 * wording by how far the timestamp lies from now. formatQQTime wraps the timestamp in a Calendar,
 * then tests same year, same day, yesterday and same week in that order. Each test compares the
 * date with a fresh current Date, either through isEqualsDate's formatted strings or through
 * Calendar week numbers. Every call reads the clock again, so the same timestamp can give
 * different text later.
 */
package com.mt.utils

import com.google.firebase.OooO0O0_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val MINUTE_OF_MILLISECOND = 60 * 1000L
const val HOUR_OF_MILLISECOND = 60 * 60 * 1000L
const val DAY_OF_MILLISECOND = 24 * 60 * 60 * 1000L
/**
 * A month is taken as a fixed 30 days (30 × 86,400,000 = 2,592,000,000 ms), so it does not match
 * calendar months of 28, 29 or 31 days.
 */
const val MONTH_OF_MILLISECOND = DAY_OF_MILLISECOND * 30

/**
 * 时间戳 -> 指定格式字符串
 * @param format 指定格式
 * @return string
 */
fun Long.format(format: String): String {
    // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
    // callers or threads.
    return SimpleDateFormat(format, Locale.getDefault()).format(this)
}

/**
 * 时间戳 -> 指定格式字符串
 * <br></br>
 * QQ 风格格式
 */

fun Long.formatQQTime(): String {
    val timeCal = Calendar.getInstance()
    timeCal.timeInMillis = this
    // Timestamps outside the current year skip every finer test. Inside the year, the branch order
    // decides overlaps: a date that is both yesterday and in this week gets the yesterday form.
    return if (timeCal.time.isSameYear()) {
        val formatter = SimpleDateFormat(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), Locale.CHINA)
        when {
            timeCal.time.isSameDay() -> {
                // Future timestamps give zero or negative minutes and so take the first text
                // below. For example, 5 minutes ago gives "5", and 70 minutes ago falls through to
                // the formatter.
                val mm = minutesAgo(this)
                if (mm < 60) {
                    if (mm <= 1) OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()) else "$mm"
                } else {
                    formatter.format(timeCal.time)
                }
            }
            timeCal.time.isYesterday() -> "${formatter.format(timeCal.time)}"
            // The day-of-week text is joined to the formatted time with a space.
            timeCal.time.isSameWeek() -> when {
                timeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY -> OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                timeCal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY -> OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                timeCal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY -> OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                timeCal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY -> OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                timeCal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY -> OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                timeCal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY -> OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                timeCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY -> OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf())
                else -> null
            } + " ${formatter.format(timeCal.time)}"
            else -> SimpleDateFormat(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), Locale.CHINA).format(timeCal.time)
        }
    } else {
        SimpleDateFormat(OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()), Locale.CHINA).format(timeCal.time)
    }
}

/**
 *  判断两个日期按指定格式格式化后是否一样
 */
private fun Date.isEqualsDate(date: Date, format: String): Boolean {
    // Both dates use the same pattern, so they count as equal at that pattern's granularity.
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(this) == sdf.format(date)
}

/**
 *  判断是否是今天
 */
private fun Date.isSameDay(): Boolean {
    return this.isEqualsDate(Date(), OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
}

/**
 *  判断是否是今年
 */
private fun Date.isSameYear(): Boolean {
    return this.isEqualsDate(Date(), OooO0O0_2.OooOOO0(byteArrayOf(), byteArrayOf()))
}

/**
 *  判断是否是同一周
 */
private fun Date.isSameWeek(): Boolean {
    if (isSameYear()) {
        val calendar = Calendar.getInstance()
        // WEEK_OF_YEAR follows the default locale's first day of week. Because the same-year check
        // comes first, a week that spans New Year never matches.
        val nowWeek: Int = calendar.get(Calendar.WEEK_OF_YEAR)
        calendar.time = this
        if (calendar.get(Calendar.WEEK_OF_YEAR) == nowWeek) {
            return true
        }
    }
    return false
}

/**
 *  判断是否是昨天
 */
private fun Date.isYesterday(): Boolean {
    // Moving the date forward one day and testing for today. For example, 23:30 yesterday plus one
    // day is 23:30 today, which gives true.
    return this.getNextDay(1).isSameDay()
}

/**
 *  获取 i 天后的日期
 */
private fun Date.getNextDay(i: Int): Date {
    val ca = Calendar.getInstance()
    ca.time = this@getNextDay
    // Calendar.add carries into the month and year, so Jan 31 plus 1 gives Feb 1.
    ca.add(Calendar.DATE, i)
    return ca.time
}
private fun minutesAgo(ts: Long): Int {
    // Integer division truncates, so 119,999 ms gives 1 minute.
    val minutesAgo = (System.currentTimeMillis() - ts) / MINUTE_OF_MILLISECOND
    return minutesAgo.toInt()
}
