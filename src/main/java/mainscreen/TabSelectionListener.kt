/*
 * Keeps the main activity's toolbar title, bottom views and tab highlight in step with the
 * selected tab. The activity's skipTitleUpdate flag suppresses title changes until the courses tab
 * is selected.
 */
package mainscreen

import com.valmetor.mydmv.android.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import app.ui.setGone
import app.ui.setVisible

class TabSelectionListener(val activity: MainActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (!activity.skipTitleUpdate) {
            // A null tab falls back to position 0, and a missing tab item yields an empty title.
            val tabItem = activity.tabItems.getOrNull(tab?.position ?: 0)
            val title = tabItem?.titleResource?.let { activity.getString(it) } ?: ""
            activity.setToolbarTitle("Tab $title", EmptyTitleAction)
        }

        if (activity.skipTitleUpdate && tab?.position == TabType.COURSES.ordinal) {
            activity.skipTitleUpdate = false
        }

        if (tab != null) {
            when (tab.position) {
                // Settings and discuss hide the remove-ads group and the theory view. Every other
                // tab refreshes the bottom bar and shows the theory view.
                TabType.SETTINGS.ordinal, TabType.DISCUSS.ordinal -> {
                    activity.binding.grRemoveAds.setGone()
                    activity.binding.tvTheory.setGone()
                }
                else -> {
                    activity.updateBottomBar()
                    activity.binding.tvTheory.setVisible()
                }
            }
            val tabItem = activity.binding.tabLayout.getTabAt(tab.position)
            tabItem?.customView?.isActivated = true
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
