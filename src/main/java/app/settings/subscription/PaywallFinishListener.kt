/*
 * A function object with no arguments, so the paywall can call back without knowing the activity;
 * each call runs onBannerRefresh on the activity it holds.
 */
package app.settings.subscription

import com.valmetor.mydmv.android.ui.settings.manage.ManageSubscriptionActivity

/**
 * A purchase made from the paywall opened on the manage-subscription screen closes that screen with
 * RESULT_OK (ManageSubscriptionActivity.onBannerRefresh).
 */
class PaywallFinishListener(private val activity: ManageSubscriptionActivity) : () -> Unit {
    override fun invoke() {
        activity.onBannerRefresh()
    }
}
