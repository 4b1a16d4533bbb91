/*
 * Click handler that, when the fragment has a paywall dialog, starts a purchase limited by the ask
 * feature. It passes the category name and uses OpenDorviZoAction as the purchase callback; with
 * no dialog, nothing happens.
 */
package courses.detail.callbacks

import android.view.View
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher
import app.analytics.FeatureKey

class AskClickListener(
    private val fragment: CourseDetailFragment2,
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.paywallDialog?.startPurchase(
            condition = FeatureKey.ASK.value,
            conditionType = PaywallLauncher.Condition.LIMIT,
            categoryCondition = fragment.category?.name,
            onPurchased = OpenDorviZoAction(fragment) as () -> Unit
        )
    }
}
