/*
 * Deserializes a response whose optional data field lists Question items, left null when absent.
 */
package api.response

import app.data.models.Question
import kotlinx.serialization.Serializable

@Serializable
data class PastTestResponse(
    val data: List<Question>? = null,
)
