/*
 * Hosts the frequently asked questions screen: setupLayout places a new FrequentlyAskFragment in
 * the shared container layout, whose viewAds frame is given to the base activity for banners.
 */
package com.valmetor.mydmv.android.ui.discussion.ask.frequently

import android.widget.FrameLayout
import app.ui.binding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.activityViewBinding
import app.ui.replaceFragment

@AndroidEntryPoint
class FrequentlyAskActivity : Hilt_FrequentlyAskActivity() {

    private val binding: ActivityContainerBinding by activityViewBinding(ActivityContainerBinding::inflate)

    override fun setupLayout() {
        // The meaning of the false argument is defined by replaceFragment.
        replaceFragment(FrequentlyAskFragment.newInstance(), false)
    }

    override fun getBannerContainer(): FrameLayout {
        return binding.viewAds
    }
}
