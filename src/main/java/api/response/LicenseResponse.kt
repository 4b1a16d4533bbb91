/*
 * Decodes a license list; data is required, so absence fails decoding.
 */
package api.response

import app.data.models.License
import kotlinx.serialization.Serializable

@Serializable
data class LicenseResponse (
   val data: List<License>
)
