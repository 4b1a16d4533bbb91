package app.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One frequently asked question with its answer, in English and Spanish.
 */
@Serializable
data class FrequentlyAskItem(
    @SerialName("_id")
    val id: String? = null,
    val question: String? = null,
    val esQuestion: String? = null,
    val answer: String? = null,
    val esAnswer: String? = null,
)
