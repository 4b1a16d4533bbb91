/*
 * Hosts the invite-friend screen full screen: the window may draw past the system bars with a
 * transparent status bar, and setupLayout places a new InviteFriendFragment.
 */
package com.valmetor.mydmv.android.ui.paywall.redeem

import android.view.WindowManager
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityContainerBinding
import app.ui.replaceFragment
import app.binding.viewBinding

@AndroidEntryPoint
class InviteContainerActivity : Hilt_InviteContainerActivity() {

    private val binding by viewBinding(ActivityContainerBinding::inflate)

    override fun setupLayout() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setTransparentStatusBar()
        replaceFragment(InviteFriendFragment.newInstance(), false)
    }

    override fun getBannerContainer(): FrameLayout? {
        return null
    }
}
