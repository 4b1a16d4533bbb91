/*
 * Holds interstitial ad settings parsed by Gson, each field read from the JSON key in its
 * annotation.
 */
package app.data.models

import com.google.gson.annotations.SerializedName

data class AdmobInterstitialNewConfig (
    @SerializedName("interval_IV")
    val intervalIV : IntervalConfig,
    @SerializedName("maxRetry")
    val maxRetry : Int,
    @SerializedName("basetime")
    val baseTime : Int,
    @SerializedName("ad_unit_id")
    val adUnitID : String
)
