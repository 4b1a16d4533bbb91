/*
 * Model that kotlinx.serialization reads and writes with the key "_id" mapped to id; it is also
 * Parcelable, and every field defaults to null.
 */
package app.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class State(
    @SerialName("_id")
    val id: String? = null,
    val name: String? = null,
    val code: String? = null,
    val difficulty: Int? = null,
) : Parcelable
