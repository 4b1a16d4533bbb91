/*
 * Maps the tab position to the fragment's isBookmarkMode and reloads. Reselection is ignored, so
 * tapping the current tab does not refresh the list.
 */
package app.saved

import com.google.android.material.tabs.TabLayout

/**
 * The first tab lists the bookmarked questions, the second the missed ones.
 */
class TabSelectionListener(private val fragment: SavedFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Only position 0 means bookmarks; every other position means missed questions.
        fragment.isBookmarkMode = tab.position == 0
        fragment.refreshQuestions()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
