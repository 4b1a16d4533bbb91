package app.ui

import app.di.Hosts
import app.dialog.LanguageManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

fun String.toAbsoluteUrl(): String {
    // Any string starting with "http", including https, is kept as is.
    return if (!this.startsWith("http")) Hosts.content + this else this
}

fun toAbsoluteUrlOrNull(url: String?): String {
    // A null url is appended as the text "null".
    return Hosts.content + url
}

fun selectLocalized(textEN: String?, textFA: String?): String {
    // Any stored value but "Spanish", or none, picks textEN; "Spanish" uses textFA, falling back
    // to textEN and then to an empty string.
    return if (LanguageManager.prefs?.getString("language", null) != "Spanish") {
        textEN ?: ""
    } else {
        textFA ?: textEN ?: ""
    }
}

fun String.extractYoutubeId(): String? {
    // Group 1 is the 11-character video id; the lookahead rejects ids followed by more id
    // characters.
    val pattern = Pattern.compile("https?://(?:[0-9A-Z-]+\\.)?(?:youtu\\.be/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|</a>))[?=&+%\\w]*", Pattern.CASE_INSENSITIVE)

    val matcher = pattern.matcher(this)
    return if (matcher.find()) matcher.group(1) else null
}

fun String.reformatDate(dateFormatNew: String): String {
    return try {
        // Parses the Date.toString() form in English; on any parse failure the input is returned
        // unchanged.
        val inputFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
        val inputDate: Date? = inputFormat.parse(this.toString())

        val outputFormat = SimpleDateFormat(dateFormatNew, Locale.ENGLISH)
        val outputDateString = inputDate?.let { outputFormat.format(it) }

        outputDateString ?: this
    } catch (e: Exception) {
        this
    }
}

/**
 * The text in the app language, as [selectLocalized] picks it: `name selector esName`.
 */
infix fun String?.selector(textES: String?): String = selectLocalized(this, textES)

/**
 * The content-host URL of a relative path, as [toAbsoluteUrlOrNull] builds it.
 */
fun String?.toFullUrl(): String = toAbsoluteUrlOrNull(this)

/**
 * The text helpers above, for callers that name them through TextUtils2.
 */
object TextUtils2 {
    @JvmStatic
    fun toAbsoluteUrl(url: String): String = url.toAbsoluteUrl()

    @JvmStatic
    fun toAbsoluteUrlOrNull(url: String?): String = app.ui.toAbsoluteUrlOrNull(url)

    @JvmStatic
    fun selectLocalized(textEN: String?, textFA: String?): String = app.ui.selectLocalized(textEN, textFA)

    @JvmStatic
    fun reformatDate(text: String, dateFormatNew: String): String = text.reformatDate(dateFormatNew)
}
