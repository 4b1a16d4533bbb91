/*
 * Wraps a login reply as optional status text and a typed payload, both null when absent.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class BaseLoginResponse<T>(
    val status: String? = null,
    val data: T? = null
)
