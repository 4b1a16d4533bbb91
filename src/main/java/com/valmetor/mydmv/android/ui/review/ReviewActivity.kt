package com.valmetor.mydmv.android.ui.review

import android.widget.FrameLayout
import app.ui.binding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import delegates.viewBinding
import extensions.currentFragment
import extensions.replaceFragment
import extensions.setGone

@AndroidEntryPoint
class ReviewActivity : Hilt_ReviewActivity() {
	
	override fun getContainerView(): FrameLayout? = null
	
	override fun showReviewFragment() {
		replaceFragment(ReviewFragment(), false)
	}
	
	private val binding by viewBinding(ActivityContainerBinding::inflate)
	
	/**
	 * When the premium state changes, the upgrade banner on an already shown review list is hidden
	 * at once, without waiting for the fragment to be rebuilt.
	 */
	override fun onPremiumStateChanged() {
		updatePremiumViews()
		currentFragment()?.let { fragment ->
			if (fragment is ReviewFragment) {
				fragment.binding.groupUpgrade.setGone()
			}
		}
	}
}
