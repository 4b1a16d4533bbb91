/*
 * Runs setup on the splash screen: it saves the Android ID as the device id if no id is stored
 * yet, then opens a billing connection. When billing setup finishes, it asks for purchased
 * products and hands the result to a SplashInitAction built around this activity. startNavigation
 * later runs performActionSplash on the main thread with the subscription flag.
 */
package com.valmetor.mydmv.android.ui.splash

import android.annotation.SuppressLint
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.paywall.PurchaseNoOpHandler
import com.valmetor.mydmv.android.databinding.ActivitySplashBinding
import com.valmetor.mydmv.android.ui.paywall.PaywallBillingManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.splash.SplashInitAction
import app.splash.performActionSplash
import app.ui.getAndroidId as getDeviceAndroidId

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    private val binding by viewBinding(ActivitySplashBinding::inflate)
    val viewModel: SplashViewModel by viewModels()
    override fun getBannerContainer(): FrameLayout? = null

    override fun setupLayout() {
        // Stores the Android ID as device id when none is saved yet
        val deviceId = viewModel.localRepository.getDeviceId()
        // A null id and an empty id both count as missing, so an id that is already saved is never
        // overwritten.
        if (deviceId.isNullOrEmpty()) {
            viewModel.localRepository.saveDeviceId(getDeviceAndroidId(this))
        }
        // If get() returns null, no billing connection is opened and this setup goes no further.
        val manager = PaywallBillingManager.get()
        manager?.let {
            manager.startBillingConnection(
                this@SplashActivity,
                onBillingSetupFinished = {
                    PaywallBillingManager.get()?.let { mgr ->
                        mgr.queryPurchasedProducts(
                            SplashInitAction(this) as (Boolean, Boolean) -> Unit
                        )
                    }
                },
                onPurchasesUpdated = PurchaseNoOpHandler
            )
        }
    }

    companion object {
        @JvmStatic
        fun startNavigation(activity: SplashActivity, isSubscribed: Boolean) {
            // Dispatchers.Main keeps navigation on the UI thread whatever thread calls this, and
            // lifecycleScope cancels it once the activity is destroyed.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                performActionSplash(activity, isSubscribed)
            }
        }
    }
}
