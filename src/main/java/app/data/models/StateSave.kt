/*
 * Plain copy of State's fields, without serialization or Parcelable; each field defaults to null.
 */
package app.data.models

data class StateSave(
    val _id: String? = null,
    val name: String? = null,
    val code: String? = null,
    val difficulty: Int? = null,
)
