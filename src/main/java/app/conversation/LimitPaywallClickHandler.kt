package app.conversation

import android.view.View
import app.analytics.FeatureKey
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher

class LimitPaywallClickHandler(
    val fragment: AskFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val paywallDialog = fragment.paywallDialog
        // Without a paywall dialog the click does nothing.
        if (paywallDialog != null) {
            paywallDialog.launch(
                condition = FeatureKey.ASK.value,
                conditionType = PaywallLauncher.Condition.LIMIT,
                onPurchased = DorviZoNavigator(fragment)
            )
        }
    }
}
