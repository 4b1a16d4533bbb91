package app.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A conversation with the instructors or one message of it; author "admin" marks an instructor's
 * message.
 */
@Serializable
data class AttachmentItem(
    @SerialName("_id")
    val id: String? = null,
    val author: String? = null,
    val message: String? = null,
    val image: Image? = null,
    val info: String? = null,
    val question: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
