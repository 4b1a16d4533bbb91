/*
 * Holds one serializable error message, which defaults to empty when absent.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class ErrorMsg(val message: String? = "")
