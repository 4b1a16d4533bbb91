/*
 * Handles the result of a launched purchase flow, and ignores any result code other than
 * RESULT_OK. On success it marks the paywall flags and settings ready and pushes true to the
 * status and remove-ads live data. It then notifies the launcher and refreshes the banner when the
 * launching activity is the main screen.
 */
package app.paywall

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher
import com.valmetor.mydmv.android.ui.paywall.PaywallRemoveAdsLiveData
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings
import com.valmetor.mydmv.android.ui.paywall.PaywallStatusLiveData

class PaywallResultListener(private val owner: PaywallLauncher) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            PaywallFlags.holder.get().ready = true
            PaywallSettings.holder.get().ready = true
            // Setting value must happen on the main thread, where activity result callbacks are
            // delivered; observers then see the unlocked state.
            PaywallStatusLiveData.getInstance().value = true
            PaywallRemoveAdsLiveData.getInstance().value = true
            owner.onPurchased()
            (owner.activity as? MainActivity)?.updateBannerVisibility()
        }
    }
}
