package api.response

import app.data.models.State
import kotlinx.serialization.Serializable

/**
 * The data key has no default, so decoding fails when it is missing.
 */
@Serializable
data class StatesResponse(val data: List<State>)
