/*
 * Chooses one of two exits from the first product id of the purchase. The scope argument is never
 * used; the work touches only the activity and the shared paywall state.
 */
package com.valmetor.mydmv.android.ui.paywall

import android.app.Activity
import android.content.Intent
import app.ui.startActivitySimple
import com.android.billingclient.api.Purchase
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailActivity
import com.valmetor.mydmv.android.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the billing client reports a bought product on the paywall: the premium and
 * remove-ads state is set as the paywall result listener sets it, then the paywall closes with
 * RESULT_OK, or opens the main screen when it was shown from the onboarding tutorial. The
 * one-lesson product (the fallback offer) instead goes back to the course screen beneath, which
 * verifies its receipt and unlocks that lesson only.
 */
class PurchaseUpdateCoroutine(
    private val purchase: Purchase,
    private val activity: PaywallActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first product id is compared with the fallback offer's productId, so a purchase
        // holding several products is judged by its first one.
        if (purchase.products.firstOrNull() == activity.fallbackOffer?.productId) {
            // CLEAR_TOP together with SINGLE_TOP brings an existing CourseDetailActivity to the
            // front and delivers this intent to it, removing the activities above it instead of
            // creating a new copy. The token, package name and product id let that screen check
            // the purchase.
            activity.startActivity(
                Intent(activity, CourseDetailActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("status_unlock_category", true)
                    .putExtra("token_purchase", purchase.purchaseToken)
                    .putExtra("package_name", activity.packageName)
                    .putExtra("product_id", purchase.products.firstOrNull())
            )
            activity.finish()
            // Returning here skips the flags below, so a one-lesson purchase never sets the
            // premium or remove-ads state.
            return
        }
        // All four flags are set before the activity closes, so screens that read them when they
        // come back already see the new state.
        PaywallFlags.holder.get().ready = true
        PaywallSettings.holder.get().ready = true
        PaywallStatusLiveData.getInstance().value = true
        PaywallRemoveAdsLiveData.getInstance().value = true
        activity.setResult(Activity.RESULT_OK)
        if (activity.intent.getBooleanExtra("open_from_tutorial", false)) {
            startActivitySimple(activity, MainActivity::class.java)
            // finishAffinity also closes the activities of this task beneath the paywall, so only
            // the main screen that was just started remains, and back does not lead to the
            // tutorial.
            activity.finishAffinity()
        } else {
            activity.finish()
        }
    }
}
