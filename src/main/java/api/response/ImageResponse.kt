/*
 * Decodes an Image payload; an absent data field becomes null.
 */
package api.response

import app.data.models.Image
import kotlinx.serialization.Serializable

@Serializable
data class ImageResponse (
    val data : Image? = null
)
