/*
 * Deserializes a response whose optional data field lists attachment items, left null when absent.
 */
package api.response

import app.data.models.AttachmentItem
import kotlinx.serialization.Serializable

@Serializable
class MessageResponse(
    val data: List<AttachmentItem>? = null,
)
