/*
 * Hosts the test-history screen: on layout setup it logs a view event, makes the status bar
 * transparent and places the history fragment.
 */
package com.valmetor.mydmv.android.ui.test.history

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ActivityContainerBinding
import app.ui.replaceFragment as addFragment
import app.binding.viewBinding

class TestHistoryActivity : Hilt_TestHistoryActivity() {

    private val binding by viewBinding(BindingInflater)

    override fun setupLayout() {
        // The safe call skips logging when adManager is null.
        adManager?.logEvent2("fba_test_history_view")
        setTransparentStatusBar()
        // addFragment is replaceFragment under an import alias.
        this.addFragment(TestHistoryFragment.newInstance())
    }

    override fun getBannerContainer(): FrameLayout {
        return binding.viewAds
    }

    object BindingInflater : (LayoutInflater) -> ActivityContainerBinding {
        override fun invoke(inflater: LayoutInflater): ActivityContainerBinding {
            return ActivityContainerBinding.inflate(inflater)
        }
    }
}
