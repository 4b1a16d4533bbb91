/*
 * Serializable avatar with a mutable source; "_id" maps to id.
 */
package app.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable()
data class Avatar(var src: String? = null, @SerialName("_id") val id: String? = null)
