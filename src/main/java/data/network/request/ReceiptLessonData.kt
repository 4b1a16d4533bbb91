/*
 * Serializable token, lesson and Receipt payload; every field may be omitted and defaults to null.
 */
package data.network.request

import app.data.models.Receipt
import kotlinx.serialization.Serializable

@Serializable
data class ReceiptLessonData (
    val token: String? = null,
    val lesson: String? = null,
    val receipt: Receipt? = null
)
