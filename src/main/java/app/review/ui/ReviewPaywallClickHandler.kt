/*
 * Click listener that starts a purchase through the fragment's paywall dialog for the review
 * feature under the limit condition. It skips the call when there is no dialog and does nothing
 * after purchase.
 */
package app.review.ui

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher
import com.valmetor.mydmv.android.ui.review.ReviewFragment
import app.analytics.FeatureKey

class ReviewPaywallClickHandler(val fragment: ReviewFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.paywallDialog?.startPurchase(
            condition = FeatureKey.REVIEW.value,
            conditionType = PaywallLauncher.Condition.LIMIT,
            onPurchased = {}
        )
    }
}
