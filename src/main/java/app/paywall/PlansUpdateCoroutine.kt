/*
 * Fills the paywall with either the trial or the regular product list. It then picks a default
 * plan from the matching remote config and updates the button, the price text and whether the
 * terms are shown. trialEnabled decides every branch, so it must be set before this runs.
 */
package app.paywall

import app.ui.hide
import app.ui.show
import com.android.billingclient.api.ProductDetails
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity

internal fun plansUpdateCoroutine(activity: PaywallActivity, list: List<ProductDetails>, list2: List<ProductDetails>) {
    // Clearing first keeps products from piling up across repeated refreshes.
    activity.items.clear()
    activity.items.addAll(
        if (activity.trialEnabled) {
            list
        } else {
            list2
        }
    )
    activity.currentTab = (
        if (activity.trialEnabled) {
            activity.remoteConfig.getTrialPaywallConfig()
        } else {
            activity.remoteConfig.getPaywallConfig()
        }
        )?.positionDefaultSelected ?: 0
    // An out-of-range position falls back to the first item. With three items and position 5, item
    // 0 is selected; an empty list gives null.
    activity.selectedOffer = activity.items.getOrElse(activity.currentTab) { activity.items.firstOrNull() }

    with(activity.binding) {
        this.btnGetUnlimited.isEnabled = true
        this.tvViewPlans.isEnabled = true
        // The default tab and the button text come from the catalog whose products are shown.
        this.btnGetUnlimited.text = (
            if (activity.trialEnabled) {
                activity.remoteConfig.getTrialPaywallConfig()
            } else {
                activity.remoteConfig.getPaywallConfig()
            }
            )?.buttonText
        this.pageCounterText.text = activity.getString(
            R.string.price_default,
            activity.selectedOffer?.getOfferToken() ?: "",
            activity.selectedOffer?.priceSuffix ?: ""
        )
        if (activity.trialEnabled) {
            this.grTerms.show()
        } else {
            this.grTerms.hide()
        }
    }
}
