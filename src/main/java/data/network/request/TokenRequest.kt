/*
 * Serializable request body where token defaults to null, so callers may supply only platform.
 */
package data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class TokenRequest(val token: String? = null, val platform: String)
