package app.data.models

import kotlinx.serialization.Serializable

/**
 * src is mutable and nullable, so an avatar may hold no source or have it replaced later.
 */
@Serializable()
data class Avatar(var src: String? = null)
