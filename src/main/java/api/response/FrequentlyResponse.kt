/*
 * Wraps frequently-asked items under data, which is null when absent.
 */
package api.response

import app.data.models.FrequentlyAskItem as FrequentlyItem
import kotlinx.serialization.Serializable

@Serializable
data class FrequentlyResponse(val data: List<FrequentlyItem>? = null)
