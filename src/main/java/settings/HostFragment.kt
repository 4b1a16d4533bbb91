/*
 * Shows a new SettingFragment once its view exists, keeping it in childFragment.
 */
package settings

import android.os.Bundle
import android.view.View
import app.ui.paywall.FragmentContainerFragment

class HostFragment : FragmentContainerFragment() {
    var childFragment: SettingFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each view creation makes a fresh instance that replaces any earlier one.
        childFragment = SettingFragment.newInstance()
        replaceFragment(childFragment!!)
    }

    companion object
}
