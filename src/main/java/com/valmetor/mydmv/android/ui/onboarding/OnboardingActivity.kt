/*
 * Onboarding host activity. Its setupLayout makes the window draw edge to edge and makes the
 * status bar transparent. It then places LaunchFragment in the container, and it offers no banner
 * container for ads.
 */
package com.valmetor.mydmv.android.ui.onboarding

import android.view.WindowManager
import android.widget.FrameLayout
import app.ui.binding.ActivityContainerBinding
import com.valmetor.mydmv.android.ui.base.BaseActivity
import androidx.core.view.WindowCompat as WindowHelper
import dagger.hilt.android.AndroidEntryPoint
import app.ui.replaceFragment
import app.binding.activityViewBinding

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    private val binding by activityViewBinding(ActivityContainerBinding::inflate)

    override fun setupLayout() {
        WindowHelper.setDecorFitsSystemWindows(window, false)
        // The same bit is both set and masked, so only FLAG_LAYOUT_NO_LIMITS changes and the
        // content may extend under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setTransparentStatusBar()
        replaceFragment(LaunchFragment())
    }

    override fun getBannerContainer(): FrameLayout? = null
}
