package app.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One answer of a question; Gson also reads it back from the Question table's `answers` column. */
@Serializable
@Parcelize
data class Answer(
    val content: String? = null,
    val esContent: String? = null,
    val isCorrect: Boolean? = null,
) : Parcelable
