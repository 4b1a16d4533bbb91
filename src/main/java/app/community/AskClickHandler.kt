package app.community

import android.view.View
import app.analytics.FeatureKey
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher

/**
 * Click listener usable directly as a (View) -> Unit lambda.
 */
class AskClickHandler(val fragment: CommunityDetailFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // Does nothing when the fragment has no paywall dialog.
        fragment.paywallDialog?.launch(
            condition = FeatureKey.ASK.value,
            conditionType = PaywallLauncher.Condition.LIMIT,
            onPurchased = OpenDorviZoAction(fragment)
        )
    }

}
