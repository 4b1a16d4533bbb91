/*
 * Error screen whose single button restarts the app flow at the splash screen.
 */
package com.valmetor.mydmv.android.utils

import android.widget.FrameLayout
import com.valmetor.mydmv.android.databinding.ActivityServerErrorBinding
import com.valmetor.mydmv.android.ui.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import app.ui.setOnDebouncedClickListener
import app.ui.startActivitySimple

@AndroidEntryPoint
class ServerErrorActivity : Hilt_ServerErrorActivity() {

    private val binding by viewBinding(ActivityServerErrorBinding::inflate)

    // The button sends the user back to the splash screen.
    override fun setupLayout() {
        binding.btnUnderStand.setOnDebouncedClickListener {
            startActivitySimple(SplashActivity::class.java)
            // Finishing removes this error screen from the back stack, so pressing Back from the
            // splash screen does not return here.
            finish()
        }
    }

    /**
     * Returning null supplies no banner container to the base activity.
     */
    override fun getBannerContainer(): FrameLayout? {
        return null
    }
}
