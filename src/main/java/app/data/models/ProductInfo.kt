package app.data.models

/**
 * The product id read from a purchase's original JSON.
 */
data class ProductInfo(
    val productId: String?
)
