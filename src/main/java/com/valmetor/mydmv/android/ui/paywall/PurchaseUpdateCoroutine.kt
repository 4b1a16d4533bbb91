package com.valmetor.mydmv.android.ui.paywall

import android.app.Activity
import app.ui.startActivitySimple
import com.android.billingclient.api.Purchase
import com.valmetor.mydmv.android.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the billing client reports a bought product on the paywall: the premium and
 * remove-ads state is set as the paywall result listener sets it, then the paywall closes with
 * RESULT_OK, or opens the main screen when it was shown from the onboarding tutorial.
 */
class PurchaseUpdateCoroutine(
    private val purchase: Purchase,
    private val activity: PaywallActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PaywallFlags.holder.get().ready = true
        PaywallSettings.holder.get().ready = true
        PaywallStatusLiveData.getInstance().value = true
        PaywallRemoveAdsLiveData.getInstance().value = true
        activity.setResult(Activity.RESULT_OK)
        if (activity.intent.getBooleanExtra("open_from_tutorial", false)) {
            startActivitySimple(activity, MainActivity::class.java)
            activity.finishAffinity()
        } else {
            activity.finish()
        }
    }
}
