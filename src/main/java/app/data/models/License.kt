package app.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A licence class (vehicle type) the user can pick, in English and Spanish; lists sort by priority.
 */
@Serializable
data class License(
    @SerialName("_id")
    val id: String? = null,
    val name: String? = null,
    val esName: String? = null,
    val description: String? = null,
    val esDescription: String? = null,
    val image: Image? = null,
    val priority: Int? = null,
)
