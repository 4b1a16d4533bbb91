/*
 * Gson-mapped flag and integer interval, read from keys "active" and "interval".
 */
package app.data.models

import com.google.gson.annotations.SerializedName

data class IntervalConfig(
    @SerializedName("active")
    val isActive: Boolean,
    @SerializedName("interval")
    val interval: Int,
)
