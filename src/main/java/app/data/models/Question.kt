package app.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A question with its answers: from the backend ("_id" as the id key), stored in the Question table
 * (the progress fields are local only) and kept as Gson JSON inside a stored test.
 */
@Serializable
@Parcelize
data class Question(
    @SerialName("_id")
    val id: String = "",
    val content: String? = null,
    val esContent: String? = null,
    val image: Image? = null,
    val answers: List<Answer>? = null,
    val handbook: String? = null,
    val esHandbook: String? = null,
    var positionAnswer: Int? = null,
    var number: Int? = null,
    var isBookmark: Boolean = false,
    var isMission: Boolean = false,
    var idCategory: String? = null,
    var nameCategory: String? = null,
    var esNameCategory: String? = null,
    var isPastTest: Boolean = false,
    var numberOfTime: Int = 0,
    var numberIncorrectOfTime: Int = 0,
    /** The question's category as the simulator and stress requests populate it. */
    val category: Category? = null,
) : Parcelable
