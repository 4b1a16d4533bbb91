/*
 * Gson maps each JSON key onto a property through @SerializedName; Kotlin names can differ from
 * their keys, as cohortConfig reads cohort_delay.
 */
package app.data.models

import com.google.gson.annotations.SerializedName

data class AdmobAOAConfig(
    @SerializedName("paywall_view_amount") val paywallViewAmount: Int,
    @SerializedName("cohort_delay") val cohortConfig: CohortConfig,
    @SerializedName("show_AOA") val hasShowAOA: Boolean,
    @SerializedName("daily_limit") val dailyLimit: Int,
    @SerializedName("timeout") val timeout: Int,
    @SerializedName("interval_IV") val intervalIV: IntervalConfig,
    @SerializedName("ad_unit_id") val adUnitID: String
)
