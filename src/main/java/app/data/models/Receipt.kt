/*
 * Serializable receipt of a purchase token, package name and product id, each nullable.
 */
package app.data.models

import kotlinx.serialization.Serializable

@Serializable()
data class Receipt(
    val purchaseToken: String? = null,
    val packageName: String? = null,
    val productId: String? = null
)
