/*
 * Describes interstitial ad settings read from JSON; each @SerializedName maps a snake_case key,
 * such as daily_limit, onto its property, and the nested IntervalConfig holds interval_IV.
 */
package app.data.models

import com.google.gson.annotations.SerializedName

data class AdmobInterstitialConfig(
    @SerializedName("interval_IV")
    val intervalIV: IntervalConfig,
    @SerializedName("switch_logic")
    val switchLogic: Int,
    @SerializedName("daily_limit")
    val dailyLimit: Int,
    @SerializedName("reload_load_failed")
    val reloadLoadFailed: Int,
    @SerializedName("reload_show_failed")
    val reloadShowFailed: Int,
    @SerializedName("show_iv_tb")
    val hasShowIVTB: Boolean,
    @SerializedName("ad_unit_id")
    val adUnitID: String
)
