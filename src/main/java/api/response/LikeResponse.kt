/*
 * Decodes a status and like list; either may be absent, yielding null.
 */
package api.response

import app.data.models.Like
import kotlinx.serialization.Serializable

@Serializable
data class LikeResponse(
    val status : String? = null,
    val data: List<Like>? = null
)
