/*
 * Serializable message request body; all five fields are nullable and default to null when
 * omitted.
 */
package data.network.request

import app.data.models.Image
import kotlinx.serialization.Serializable

@Serializable
data class MessageRequest(
    val author: String? = null,
    val message: String? = null,
    val image: Image? = null,
    val info: String? = null,
    val question: String? = null
)
