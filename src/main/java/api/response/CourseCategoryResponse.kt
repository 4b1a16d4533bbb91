/*
 * Wraps a list of categories under a serializable data field.
 */
package api.response

import app.data.models.Category
import kotlinx.serialization.Serializable

@Serializable
data class CourseCategoryResponse(val data: List<Category>)
