/*
 * Serializable user request body; fullName and avatar both default to null, and fullName stays
 * mutable after construction.
 */
package data.network.request

import app.data.models.Avatar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserRequest(
    @SerialName("fullName") var fullName: String? = null,
    @SerialName("avatar") val avatar: Avatar? = null
)
