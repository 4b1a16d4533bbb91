package app.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A question opened for discussion in the community, with its like and comment counts.
 */
@Serializable
@Parcelize
data class QuestionDiscussion(
    @SerialName("_id")
    val id: String? = null,
    val content: String? = null,
    val esContent: String? = null,
    val likes: Int? = null,
    val comments: Int? = null,
    val image: Image? = null,
    val answers: List<Answer>? = null,
) : Parcelable
