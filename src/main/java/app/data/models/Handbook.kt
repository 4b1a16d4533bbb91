package app.data.models

import kotlinx.serialization.Serializable

/**
 * A state's driver handbook: its name, cover thumbnail and the PDF attachment.
 */
@Serializable
data class Handbook(
    val name: String? = null,
    val thumbnail: Thumbnail? = null,
    val attachment: Thumbnail? = null,
)
