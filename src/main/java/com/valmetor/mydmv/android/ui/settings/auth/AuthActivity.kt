/*
 * Opens the account flow: setupLayout prefetches the account interstitial, then checks the stored
 * access token and shows either the login screen or the account info screen in the container.
 */
package com.valmetor.mydmv.android.ui.settings.auth

import android.widget.FrameLayout
import androidx.activity.viewModels
import app.ui.paywall.PaywallBaseFragment
import app.ui.replaceFragment
import app.binding.viewBinding
import app.ui.binding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ads.PaywallAds

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {
    private val binding by viewBinding(ActivityContainerBinding::inflate)
    /**
     * Created by the viewModels delegate on first access; setupLayout reads its local repository
     * to choose which screen to show.
     */
    val authViewModel by viewModels<AuthViewModel>()

    override fun setupLayout() {
        setTransparentStatusBar()
        // The interstitial the account actions show once they succeed (PaywallAds.showInterstitialAd).
        PaywallAds.getInstance(this).fetchAds("Account", localRepository)
        val fragmentForReplace : PaywallBaseFragment
        // no stored access token means the user still has to log in
        if (authViewModel.localRepository.getAccessToken().isEmpty()) {
            fragmentForReplace = LoginFragment()
        }else {
            fragmentForReplace = AccountInfoFragment()
        }
        replaceFragment(this, fragmentForReplace)
    }

    /**
     * Returning null gives this screen no banner container.
     */
    override fun getBannerContainer(): FrameLayout? {
        return null
    }
}
