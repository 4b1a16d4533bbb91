package app.prefs

/**
 * Keys of the remote-config values that [AppPrefs] keeps, each as JSON under the key's name. The
 * comment names the type that callers read it as.
 */
enum class PrefKey {
    /** Boolean: interstitials go through InterstitialNewAds instead of InterstitialAds. */
    SHOW_NEW_INTERSTITIAL,

    /** Boolean: the remove-ads entry opens the paywall instead of buying at once. */
    SHOW_PAYWALL_REMOVE_ADS,

    /** ContentPaywallConfig: the texts of the paywall pages. */
    CONTENT_PAYWALL_CONFIG,

    /** ConditionPaywallConfig: per opening screen, whether the paywall may show. */
    CONDITION_SHOW_PAYWALL,

    /** TrialDataConfig: per opening screen, whether the trial paywall shows. */
    SWITCH_PAYWALL_TRIAL,

    /** TrialDataConfig: per opening screen, whether the up-sale offer shows. */
    UP_SALE_CONFIG,

    /** Int: the question from which course practice asks for the paywall. */
    SHOW_PAYWALL_ON_QUESTIONS,

    /** TheoryConfig: free term and video clicks. */
    LIMIT_THEORY_CONFIG,

    /** RatingDefaultConfig: when course practice asks for a rating. */
    RATING_DEFAULT_CONFIG,

    /** Int: how many times the custom rating dialog may show. */
    TOTAL_SHOW_CUSTOM_RATING_DIALOG,

    /** PaywallConfig: the subscription paywall and its products. */
    PAYWALL_CONFIG,

    /** PaywallConfig: the trial paywall and its products. */
    TRIAL_PAYWALL_CONFIG,

    /** ConfigAdmobTest: which screens show native, banner and inline banner ads. */
    CONFIG_ADMOB_TEST,

    /** AdConfig: the banner ad. */
    ADMOB_BANNER_CONFIG,

    /** AdConfig: the inline adaptive banner ad. */
    ADMOB_INLINE_ADAPTIVE_BANNER_CONFIG,

    /** AdmobInterstitialConfig: the interstitial ad. */
    ADMOB_INTERSTITIAL_CONFIG,

    /** AdmobInterstitialNewConfig: the interstitial ad of InterstitialNewAds. */
    ADMOB_INTERSTITIAL_NEW_CONFIG,

    /** AdmobInterstitialPaywallConfig: the interstitial ad shown around the paywall. */
    ADMOB_INTERSTITIAL_PAYWALL_CONFIG,

    /** AdmobAOAConfig: the app-open ad. */
    ADMOB_AOA_CONFIG,
}
