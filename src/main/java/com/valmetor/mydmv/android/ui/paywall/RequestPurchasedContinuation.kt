/*
 * Decides whether to open the paywall screen or run the caller's fallback. The paywall opens only
 * when the stored per-screen config enables the screen named by openFrom. Outside the settings
 * screen, it also needs the shared purchase flags to be not ready. A tutorial launch uses
 * openActivity and passes fewer extras; any other launch uses openActivityFromBottom and also
 * passes the unlock, test and category values.
 */
package com.valmetor.mydmv.android.ui.paywall

import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher.Condition
import app.data.models.ConditionPaywallConfig
import app.prefs.AppPrefs
import app.prefs.PrefKey
import app.ui.openActivity
import app.ui.openActivityFromBottom

fun requestPurchased(
    paywallLauncher: PaywallLauncher,
    openFrom: Condition?,
    fallback: () -> Unit,
    condition: String?,
    testCondition: String?,
    categoryCondition: String?,
) {
    val appPrefs = AppPrefs.getInstance(paywallLauncher.activity)

    // Stored config that tells per screen whether the paywall may be shown
    val conditionShowPaywallConfig = appPrefs.get(PrefKey.CONDITION_SHOW_PAYWALL, ConditionPaywallConfig::class.java)
    // A missing config, or no entry whose name equals openFrom's value, gives false and sends the
    // call to fallback.
    val maxPaywallValue = conditionShowPaywallConfig?.data?.find { it.name == openFrom?.value }?.value ?: false

    // Outside the settings screen, a ready purchase state skips the paywall
    val shouldLaunchPaywall = openFrom == Condition.SETTING || PaywallFlags.holder.get().ready != true

    if (maxPaywallValue) {
        if (shouldLaunchPaywall) {
            paywallLauncher.launcher?.let { launcher ->
                if (paywallLauncher.fromTutorial) {
                    openActivity(
                        launcher, paywallLauncher.activity, PaywallActivity::class.java
                    ) {
                        putString("condition", condition)
                        putBoolean("open_from_tutorial", paywallLauncher.fromTutorial)
                        putString("open_from_screen", openFrom?.value)
                    }
                } else {
                    openActivityFromBottom(
                        launcher, paywallLauncher.activity, PaywallActivity::class.java
                    ) {
                        putString("condition", condition)
                        putBoolean("open_from_tutorial", paywallLauncher.fromTutorial)
                        putBoolean("open_from_unlock", paywallLauncher.fromUnlock)
                        putString("open_from_screen", openFrom?.value)
                        putString("test_condition", testCondition)
                        putString("category_condition", categoryCondition)
                    }
                }
            } ?: fallback()
        } else {
            fallback()
        }
    } else {
        fallback()
    }
}
