package api.response

import kotlinx.serialization.Serializable

/**
 * Where an uploaded file can be read back.
 */
@Serializable
data class UploadUrlResponse(val url: String? = null)
