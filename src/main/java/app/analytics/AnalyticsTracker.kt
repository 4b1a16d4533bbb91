/*
 * Sends analytics events to two back ends: Firebase Analytics for onboarding, signup and ad
 * impression events, and AppsFlyer for ad request, completion and revenue events. The Firebase
 * instance is fetched once when the tracker is built and is held in a nullable property. Each
 * Firebase method goes through a safe call on it, so nothing is sent while it is null, while the
 * AppsFlyer methods call that library directly. The nested enums hold condition strings that
 * callers pass as parameter values, and the companion hands the constructor to
 * AnalyticsInstanceProvider.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.ResponseInfo as AdResponseInfo
import com.google.android.gms.ads.AdValue
import app.dialog.AnalyticsInstanceProvider
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Currency

class AnalyticsTracker(val context: Context) {
    /**
     * Nullable and mutable; setting it to null silences every Firebase-based method here while the
     * AppsFlyer ones keep sending.
     */
    var analytics: FirebaseAnalytics? = FirebaseAnalytics.getInstance(context)

    fun logAccountSignup(condition: String) {
        logEventWithParam("fba_account_signup", "sign_up_condition", condition)
    }

    fun logAccountSignupSuccess(condition: String) {
        logEventWithParam("fba_account_signup_success", "sign_up_condition", condition);
    }

    fun logOnboardingView(condition: String) {
        return logEventWithParam("DMV_onboarding_view", "onboarding_condition", condition)
    }

    /**
     * Sends one event with a single string parameter; the signup and onboarding methods above all
     * go through here.
     */
    fun logEventWithParam(eventName: String, param: String, value: String) {
        analytics?.apply {
            val params = Bundle()
            params.putString(param, value)
            logEvent(eventName, params)
        }
    }

    /**
     * Each non-null argument produces its own event under the same name, so store "A", a null
     * category and test "B" send two events, one with store_condition and one with test_condition;
     * all nulls send nothing.
     */
    fun logStoreCategoryTest(eventName: String, store: String?, category: String?, test: String?) {
        store?.also {
            logEventWithParam(eventName, "store_condition", it)
        }
        category?.also {
            logEventWithParam(eventName, "category_condition", it)
        }
        test?.also {
            logEventWithParam(eventName, "test_condition", it)
        }
    }

    fun logEvent2(eventName: String) {
        analytics?.logEvent(eventName, Bundle())
    }

    /** An event without parameters, as [logEvent2]. */
    fun logEvent(eventName: String) = logEvent2(eventName)

    fun logAdImpression(adValue: AdValue, responseInfo: AdResponseInfo, format: String, adUnitId: String) {
        analytics?.apply {
            val params = Bundle()
            params.putString("ad_platform", "Admob")
            params.putString("ad_unit_name", responseInfo.loadedAdapterResponseInfo?.adSourceInstanceName ?: "")
            params.putString("ad_format", format)
            params.putString("ad_source", responseInfo.loadedAdapterResponseInfo?.adSourceName ?: "")
            // Micros are scaled to whole currency units, so 2,500,000 becomes 2.5; missing adapter
            // info above becomes empty strings.
            params.putDouble("value", adValue.valueMicros.toDouble() / 1000000)
            params.putString("currency", adValue.currencyCode)
            logEvent("ad_impression", params)
        }
    }

    /**
     * Values passed to logOnboardingView, as the state-select listener does with ONBOARDING_STATE.
     */
    enum class OnboardingStep(val condition: String) {
        ONBOARDING_1("onboarding_1"),
        ONBOARDING_2("onboarding_2"),
        ONBOARDING_3("onboarding_3"),
        ONBOARDING_4("onboarding_4"),
        ONBOARDING_HOME("onboarding_home"),
        ONBOARDING_PAYWALL("onboarding_paywall"),
        ONBOARDING_STATE("onboarding_state"),
        ONBOARDING_LICENSE("onboarding_license")
    }

    fun logAdRequest(adPlacement: String, adType: AdFormat) {
        val params = HashMap<String, Any>()
        params["af_astra_ad_placement"] = adPlacement
        params["af_astra_ad_type"] = adType.value
        params["af_astra_ad_mediation"] = "Admob"
        AppsFlyerLib.getInstance().logEvent(context, "af_astra_ad_request", params)
    }

    fun logAdComplete(adPlacement: String, adType: AdFormat) {
        val params = HashMap<String, Any>()
        params["af_astra_ad_placement"] = adPlacement
        params["af_astra_ad_type"] = adType.value
        params["af_astra_ad_mediation"] = "Admob"
        params["af_astra_ad_network"] = "Admob"
        AppsFlyerLib.getInstance().logEvent(context, "af_astra_ad_complete", params)
    }

    fun logAdRevenue(adPlacement: String, adUnitId: String, type: String, adValue: AdValue) {
        val params = HashMap<String, String>()
        params["country"] = "US"
        params["ad_unit"] = adUnitId
        params["ad_type"] = type
        params["placement"] = adPlacement
        params["ecpm_payload"] = "encrypt"
        // Currency.getInstance throws IllegalArgumentException when the ad's currency code is not
        // a known ISO 4217 code, and the revenue call is then never made.
        AppsFlyerAdRevenue.logAdRevenue(
                "googleAdMob",
                MediationNetwork.googleadmob,
                Currency.getInstance(adValue.currencyCode),
                adValue.valueMicros.toDouble() / 1000000,
                params
        )
    }

    enum class PermissionChoice(val condition: String) {
        ALLOW("Allow"),
        DENY("Deny")
    }

    companion object TrackerFactory : AnalyticsInstanceProvider<AnalyticsTracker, Context>(::AnalyticsTracker)
}
