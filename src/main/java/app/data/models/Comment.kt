/*
 * Carries one comment and its author, decoded by kotlinx.serialization.
 */
package app.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.valmetor.mydmv.android.data.models.Comment")
data class Comment(
    @SerialName("_id") val id: String? = null,
    val content: String? = null,
    val user: User? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
)
