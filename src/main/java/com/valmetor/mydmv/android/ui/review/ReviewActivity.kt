/*
 * Hosts one ReviewFragment with no banner container, and on each banner refresh hides that
 * fragment's upgrade group if it is the one currently shown.
 */
package com.valmetor.mydmv.android.ui.review

import android.widget.FrameLayout
import app.ui.binding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import app.ui.currentFragment
import app.ui.replaceFragment
import app.ui.setGone

@AndroidEntryPoint
class ReviewActivity : Hilt_ReviewActivity() {
	
	override fun getBannerContainer(): FrameLayout? = null
	
	override fun setupLayout() {
		replaceFragment(ReviewFragment(), false)
	}
	
	private val binding by viewBinding(ActivityContainerBinding::inflate)
	
	override fun onBannerRefresh() {
		super.onBannerRefresh()
		currentFragment?.let { fragment ->
			if (fragment is ReviewFragment) {
				// The type check matters because only ReviewFragment exposes a binding with
				// groupUpgrade; any other current fragment is left untouched.
				fragment.binding.groupUpgrade.setGone()
			}
		}
	}
}
