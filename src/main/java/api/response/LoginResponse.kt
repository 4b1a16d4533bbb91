/*
 * Decodes login tokens: JSON key token maps to accessToken; absent keys become null.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    @SerialName("token")
    val accessToken: String? = null,
    @SerialName("refreshToken")
    val refreshToken: String? = null
)
