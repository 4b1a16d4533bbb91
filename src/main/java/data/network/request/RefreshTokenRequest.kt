/*
 * Serializable request body holding one refresh token, serialized under the key refreshToken.
 */
package data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequest(@SerialName("refreshToken") val refreshToken: String)
