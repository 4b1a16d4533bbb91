/*
 * Waits the configured refresh interval, or 30 seconds when refresh or timeRefresh is null, so 45
 * gives 45000 ms. It then reloads the banner only if the activity is still the app's current one.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import android.widget.FrameLayout
import app.data.models.AdConfig
import com.valmetor.mydmv.android.MyDMVApp
import kotlinx.coroutines.delay

class RefreshBannerLambda(private val adConfig: AdConfig, private val activity: FragmentActivity, private val container: FrameLayout) {
    suspend operator fun invoke() {
        val refreshInSeconds = adConfig.refresh?.timeRefresh ?: 30
        delay((refreshInSeconds * 1000).toLong())
        if (activity == (activity.application as? MyDMVApp)?.currentActivity) { AdaptiveBannerView.loadBanner(activity, container) }
    }
}
