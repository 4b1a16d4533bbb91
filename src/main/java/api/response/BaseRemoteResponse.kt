/*
 * Holds one page of a list reply, where page, pages and total have no defaults.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class BaseRemoteResponse<T>(
    val data: List<T>? = null,
    val page: Int,
    val pages: Int,
    val total: Int
)
