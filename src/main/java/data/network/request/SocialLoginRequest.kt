package data.network.request

import kotlinx.serialization.Serializable

/**
 * A Facebook access token or a Google id token to sign in with; the other one stays null.
 */
@Serializable
data class SocialLoginRequest(
    val accessToken: String? = null,
    val idToken: String? = null
)
