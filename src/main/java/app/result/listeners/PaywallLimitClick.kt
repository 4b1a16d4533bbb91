/*
 * Click handler that opens the fragment's paywall for the ASK feature under the LIMIT condition
 * and passes executeAskAi as the onPurchased callback. Without a paywallDialog the click does
 * nothing.
 */
package app.result.listeners

import android.view.View
import app.analytics.FeatureKey
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher.Condition
import com.valmetor.mydmv.android.ui.result.TestExamResultChildFragment

class PaywallLimitClick(private val resultFragment: TestExamResultChildFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        resultFragment.paywallDialog
            ?.startPurchase(
                FeatureKey.ASK.value,
                Condition.LIMIT,
                onPurchased = resultFragment::executeAskAi
            )
    }
}
