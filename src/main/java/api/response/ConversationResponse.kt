/*
 * Holds a reply whose only field is an optional attachment item, null by default.
 */
package api.response

import app.data.models.AttachmentItem
import kotlinx.serialization.Serializable

@Serializable
data class ConversationResponse(
    val data: AttachmentItem? = null
)
