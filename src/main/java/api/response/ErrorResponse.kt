/*
 * Pairs a top-level message with an optional list of error messages.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(val message: String? = "", val errors: List<ErrorMsg>?)
