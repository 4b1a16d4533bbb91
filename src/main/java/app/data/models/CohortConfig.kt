/*
 * Cohort settings mapped by Gson from the "active" and "value_date" JSON keys.
 */
package app.data.models

import com.google.gson.annotations.SerializedName

data class CohortConfig(
    @SerializedName("active")
    val isActive: Boolean,
    @SerializedName("value_date")
    val valueDate: Int
)
