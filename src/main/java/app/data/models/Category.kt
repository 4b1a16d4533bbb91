package app.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A course category of a state and licence, from the backend and stored in the CourseCategory table. */
@Serializable
@Parcelize
data class Category(
    val image: Image? = null,
    val language: ArrayList<String>? = null,
    @SerialName("_id")
    val id: String = "",
    var state: String = "",
    val vehicle: String? = null,
    val name: String? = null,
    val difficulty: Int? = null,
    val priority: Int? = null,
    val numberOfQuestions: Int? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    @SerialName("__v")
    val v: Int? = null,
    val description: String? = null,
    val summary: String? = null,
    val handbook: String? = null,
    val unlock: Boolean? = null,
    val esDescription: String? = null,
    val esName: String? = null,
    val esSummary: String? = null,
    var percentComplete: Int? = null,
    val unlockAndroid: Boolean? = null,
    var isPaid: Boolean? = null,
    val totalQuestions: Int? = null,
) : Parcelable
