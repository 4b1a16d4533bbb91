/*
 * Ad placement; JSON key active fills isActive, and every field may be null.
 */
package app.data.models

import com.google.gson.annotations.SerializedName

data class PlacementConfig(
    @SerializedName("active") val isActive: Boolean?,
    @SerializedName("type") val type: String?,
    @SerializedName("ad_unit_id") val adUnitId: String?
)
