package app.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user's profile, also the author of a comment.
 */
@Serializable
data class User(
    @SerialName("_id")
    val id: String? = null,
    val fullName: String? = null,
    val email: String? = null,
    val name: String? = null,
    val avatar: Avatar? = null,
)
