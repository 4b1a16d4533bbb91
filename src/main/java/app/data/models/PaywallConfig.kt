/*
 * Paywall settings; only buttonTextDialog and benefits are nullable, and the rest are required.
 */
package app.data.models

data class PaywallConfig(
    val buttonText: String,
    val buttonTextDialog: String?,
    val benefits: List<String>?,
    val positionDefaultSelected: Int,
    val productUnlockLesson: String,
    val upSaleProductId: String,
    val products: List<ProductConfig>
)
