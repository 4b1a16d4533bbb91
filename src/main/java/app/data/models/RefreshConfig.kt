/*
 * Gson fills this from the keys "active" and "time_refresh", and either may be null.
 */
package app.data.models

import com.google.gson.annotations.SerializedName

data class RefreshConfig(
    @SerializedName("active") val isActive: Boolean?,
    @SerializedName("time_refresh") val timeRefresh: Int?
)
