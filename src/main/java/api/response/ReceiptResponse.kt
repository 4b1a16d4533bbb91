/*
 * Deserializes a response's optional status string, which stays null when the field is absent.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptResponse(
    val status: String? = null,
)
