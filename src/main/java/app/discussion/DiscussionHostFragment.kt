/*
 * Hosts the discussion tabs: when its view is created it builds a DiscussionTabsFragment, keeps it
 * in tabsFragment and hands it to replaceFragment.
 */
package app.discussion

import android.os.Bundle
import android.view.View
import app.ui.paywall.FragmentContainerFragment

class DiscussionHostFragment : FragmentContainerFragment() {

    var tabsFragment: DiscussionTabsFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabs = DiscussionTabsFragment()
        tabsFragment = tabs
        replaceFragment(tabs)
    }

    companion object
}
