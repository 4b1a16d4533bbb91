/*
 * Describes one configured product entry; every field is required except upSaleId and
 * totalUnitSale, which default to null.
 */
package app.data.models

data class ProductConfig(
    val position: Int,
    val name: String,
    val productId: String,
    val isActive: Boolean,
    val isRemoveAds: Boolean,
    val eventTrackingName: String,
    val desc: String,
    val type: String,
    val isPopular: Boolean,
    val upSaleId: String? = null,
    val totalUnitSale: Int? = null
)
