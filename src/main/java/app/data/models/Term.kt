package app.data.models

import kotlinx.serialization.Serializable

/**
 * A theory term: its name, HTML content and thumbnail.
 */
@Serializable
data class Term(
    val name: String? = null,
    val content: String? = null,
    val thumbnail: Thumbnail? = null,
)
