/*
 * Formats epoch milliseconds as date text and splits a millisecond count into hour, minute and
 * second within one day, with static wrappers for Java callers.
 */
package app.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatDate(pattern: String): String {
    // If the pattern is invalid, SimpleDateFormat throws and the catch returns an empty string.
    return try {
        val inputFormat = SimpleDateFormat(pattern, Locale.getDefault())
        val result = inputFormat.format(Date(this)).toString()

        result
    } catch (e: Exception) {
        ""
    }
}

fun Long.hourPart(): Long {
    // Whole days are dropped first, so 90,061,000 ms (one day, 1 h, 1 min, 1 s) gives 1.
    return ((this / 1000) % 86400) / 3600
}

fun Long.minutePart(): Long {
    return (((this / 1000) % 86400) % 3600) / 60
}

fun Long.secondPart(): Long {
    return (((this / 1000) % 86400) % 3600) % 60
}

/**
 * The time-part helpers above, for callers that name them through DateTimeUtils.
 */
object DateTimeUtils {
    @JvmStatic
    fun hourPart(millis: Long): Long = millis.hourPart()

    @JvmStatic
    fun minutePart(millis: Long): Long = millis.minutePart()

    @JvmStatic
    fun secondPart(millis: Long): Long = millis.secondPart()
}
