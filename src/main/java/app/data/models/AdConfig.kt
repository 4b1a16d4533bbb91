/*
 * Gson-mapped ad settings; every field is nullable, so missing JSON keys leave null.
 */
package app.data.models

import com.google.gson.annotations.SerializedName

data class AdConfig(
    @SerializedName("refresh_config") val refresh: RefreshConfig?,
    @SerializedName("show_BN") val hasShowBN: Boolean?,
    @SerializedName("ad_unit_id") val adUnitID: String?
)
