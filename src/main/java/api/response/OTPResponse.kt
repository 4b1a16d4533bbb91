/*
 * Deserializes the JSON access_token field into accessToken, which stays null when missing.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OTPResponse(
    @SerialName("access_token")
    val accessToken: String? = null
)
