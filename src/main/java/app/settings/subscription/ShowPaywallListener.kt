/*
 * Click handler that starts a purchase through the activity's observer. It tags the purchase with
 * the settings origin and condition, and passes a PaywallFinishListener as the onPurchased
 * callback.
 */
package app.settings.subscription

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher
import com.valmetor.mydmv.android.ui.settings.manage.ManageSubscriptionActivity

class ShowPaywallListener(
    private val activity: ManageSubscriptionActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.observer.startPurchase(
            condition = PaywallLauncher.Origin.SETTING.value,
            conditionType = PaywallLauncher.Condition.SETTING,
            onPurchased = PaywallFinishListener(activity)
        )
    }
}
