/*
 * Hosts the theory screens. setupLayout shows TheoryFragment first, and htmlContent is a shared
 * slot that TermsFragment reads when its view is created.
 */
package com.valmetor.mydmv.android.ui.theory

import android.widget.FrameLayout
import app.ui.binding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.replaceFragment as showFragment
import app.binding.activityViewBinding

@AndroidEntryPoint
class TheoryActivity : Hilt_TheoryActivity() {

    /**
     * Stays null until other code assigns it, and TermsFragment then loads nothing.
     */
    var htmlContent: String? = null

    private val binding by activityViewBinding(ActivityContainerBinding::inflate)

    override fun setupLayout() {
        setTransparentStatusBar()
        // Passing false keeps the first screen off the back stack.
        showFragment(TheoryFragment(), addToBackStack = false)
    }

    /**
     * Banner ads go into the layout's viewAds frame.
     */
    override fun getBannerContainer(): FrameLayout = binding.viewAds
}
