package app.theory.hilt

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher
import com.valmetor.mydmv.android.ui.theory.TheoryFragment
import app.analytics.FeatureKey

/** Opens the paywall for the ask feature with the limit condition, if the paywall is available. */
class PaywallLimitClick(private val fragment: TheoryFragment) : (View) -> Unit {
    override fun invoke(p0: View) {
        // When paywallDialog is null nothing happens; the CTA opens the ask detail screen.
        with(fragment) { paywallDialog }?.startPurchase(
            FeatureKey.ASK.value,
            PaywallLauncher.Condition.LIMIT,
            onPurchased = OpenDorviZoLambda(fragment) as () -> Unit,
        )
    }
}
