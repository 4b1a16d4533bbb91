package mainscreen

import com.valmetor.mydmv.android.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import app.ui.setGone
import app.ui.setVisible

class TabSelectionListener(val activity: MainActivity) : TabLayout.d_2 {

    override fun c(tab: TabLayout.g_2?) {
        // While the flag is set the title is left alone; it clears only when the courses tab is
        // selected.
        if (!activity.skipTitleUpdate) {
            // A null tab falls back to index 0, and an out-of-range index gives an empty title.
            val tabItem = activity.tabItems.getOrNull(tab?.d ?: 0)
            val title = tabItem?.titleResource?.let { activity.getString(it) } ?: ""
            activity.setToolbarTitle("Tab $title", EmptyTitleAction)
        }

        if (activity.skipTitleUpdate && tab?.d == TabType.COURSES.ordinal) {
            activity.skipTitleUpdate = false
        }

        if (tab != null) {
            when (tab.d) {
                // Settings and discussion hide the ads and theory controls; every other tab
                // restores them.
                TabType.SETTINGS.ordinal, TabType.DISCUSS.ordinal -> {
                    activity.binding.grRemoveAds.setGone()
                    activity.binding.tvTheory.setGone()
                }
                else -> {
                    activity.updateBottomBar()
                    activity.binding.tvTheory.setVisible()
                }
            }
            val tabItem = activity.binding.tabLayout.j(tab.d)
            tabItem?.e?.isActivated = true
        }
    }

    override fun a() {}
    override fun b() {}
}
