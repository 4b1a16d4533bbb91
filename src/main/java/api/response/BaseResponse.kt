/*
 * Reply status: the success text defaults to an empty string, and the error has no default.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse(
    val success: String? = "",
    val error: ErrorResponse?
)
