/*
 * Holds paywall interstitial ad settings that Gson fills from the JSON keys named in each field's
 * annotation.
 */
package app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Placement is the only field declared nullable; the switch, limit and reload settings are kept as
 * plain integers.
 */
data class AdmobInterstitialPaywallConfig (
    @SerializedName("interval_IV")
    val intervalIV : IntervalConfig,
    @SerializedName("switch_logic")
    val switchLogic : Int,
    @SerializedName("daily_limit")
    val dailyLimit : Int,
    @SerializedName("reload_load_failed")
    val reloadLoadFailed : Int,
    @SerializedName("reload_show_failed")
    val reloadShowFailed : Int,
    @SerializedName("show_iv_pw")
    val hasShowIVPW : Boolean,
    @SerializedName("ad_unit_id")
    val adUnitID : String,
    @SerializedName("placement")
    val placement : PlacementConfig?
)
