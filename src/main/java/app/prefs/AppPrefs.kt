package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.data.models.AdConfig
import app.data.models.AdmobInterstitialConfig
import app.data.models.AdmobInterstitialNewConfig
import app.data.models.AdmobInterstitialPaywallConfig
import app.data.models.ConfigAdmobTest
import app.data.models.PaywallConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * The app's remote-config values, each kept as JSON (read with Gson) under its [PrefKey] in the
 * private "app_prefs" preferences. A value never stored, or not readable as the asked type, reads
 * as null, and each caller falls back to its own default.
 */
class AppPrefs private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    private val gson = Gson()

    /** The remote-config client once this process has started fetching; null before that. */
    var remoteConfig: Any? = null

    /** The value under [key] read as [clazz], or null. */
    fun <T> get(key: PrefKey, clazz: Class<T>): T? {
        val json = preferences.getString(key.name, null)
            ?: (remoteConfig as? FirebaseRemoteConfig)?.getString(key.name)?.takeIf { it.isNotEmpty() } ?: return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: JsonParseException) {
            null
        }
    }

    /** Stores a fetched remote-config value (JSON, or a bare number or boolean) under [key]. */
    fun put(key: PrefKey, json: String?) {
        preferences.edit().putString(key.name, json).apply()
    }

    fun getPaywallConfig(): PaywallConfig? = get(PrefKey.PAYWALL_CONFIG, PaywallConfig::class.java)

    fun getTrialPaywallConfig(): PaywallConfig? = get(PrefKey.TRIAL_PAYWALL_CONFIG, PaywallConfig::class.java)

    fun getConfig(): ConfigAdmobTest? = get(PrefKey.CONFIG_ADMOB_TEST, ConfigAdmobTest::class.java)

    fun getBannerConfig(): AdConfig? = get(PrefKey.ADMOB_BANNER_CONFIG, AdConfig::class.java)

    fun interstitialConfig(): AdmobInterstitialConfig? =
        get(PrefKey.ADMOB_INTERSTITIAL_CONFIG, AdmobInterstitialConfig::class.java)

    fun interstitialNewConfig(): AdmobInterstitialNewConfig? =
        get(PrefKey.ADMOB_INTERSTITIAL_NEW_CONFIG, AdmobInterstitialNewConfig::class.java)

    val interstitialPaywallConfig: AdmobInterstitialPaywallConfig?
        get() = get(PrefKey.ADMOB_INTERSTITIAL_PAYWALL_CONFIG, AdmobInterstitialPaywallConfig::class.java)

    companion object {
        @Volatile
        private var instance: AppPrefs? = null

        /** The one AppPrefs of the process. */
        @JvmStatic
        fun getInstance(context: Context): AppPrefs =
            instance ?: synchronized(this) { instance ?: AppPrefs(context).also { instance = it } }
    }
}
