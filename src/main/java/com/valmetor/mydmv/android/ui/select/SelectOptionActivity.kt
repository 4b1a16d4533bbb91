/*
 * Hosts a single picker screen chosen from the launching intent. setupLayout reads the requested
 * screen type, copies the matching current selection from the intent into the new fragment's
 * arguments and swaps that fragment into the container.
 */
package com.valmetor.mydmv.android.ui.select

import android.os.Bundle
import android.widget.FrameLayout
import app.data.models.State
import app.license.SelectLicenseFragment
import androidx.core.view.WindowCompat.setDecorFitsSystemWindows as setEdgeToEdge
import app.stateselect.StateSelectFragment
import app.ui.paywall.PaywallBaseFragment
import app.ui.replaceFragment
import app.binding.viewBinding
import app.ui.binding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectOptionActivity : Hilt_SelectOptionActivity() {
    private val binding by viewBinding(ActivityContainerBinding::inflate)

    override fun setupLayout() {
        // With false, content is laid out behind the system bars instead of being inset by them.
        setEdgeToEdge(window, false)
        // A missing extra gives -1, which falls into the vehicle picker branch.
        val typeOpenScreen = intent.getIntExtra("type_open_select_screen",-1)
        val fragmentForReplace : PaywallBaseFragment
        // 0 opens the state picker, anything else the vehicle picker
        if (typeOpenScreen == 0) {
            // Forwarded under the same key; if the extra is absent, null is put into the
            // arguments.
            val stateSelected = intent.getParcelableExtra<State>("state_selected")
            fragmentForReplace = StateSelectFragment()
            fragmentForReplace.arguments = Bundle().apply {
                putParcelable("state_selected", stateSelected)
            }
        } else {
            val vehicleSelected = intent.getStringExtra("vehicle_selected")
            fragmentForReplace  = SelectLicenseFragment()
            fragmentForReplace.arguments = Bundle().apply {
                putString("vehicle_selected", vehicleSelected)
            }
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
