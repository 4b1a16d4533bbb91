/*
 * Turns a tab change into the fragment's isLessonTab flag followed by a list refresh; leaving a
 * tab or reselecting it does nothing.
 */
package app.review.ui

import com.google.android.material.tabs.TabLayout
import com.valmetor.mydmv.android.databinding.FragmentReviewBinding
import com.valmetor.mydmv.android.ui.review.ReviewFragment

/**
 * The first tab shows the tough lessons, the second the tough questions.
 */
class ReviewTabListener(
    private val fragment: ReviewFragment,
    private val binding: FragmentReviewBinding,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Any position other than 0 counts as the questions tab.
        fragment.isLessonTab = tab.position == 0
        // The flag is set first so that the refresh sees the new tab.
        fragment.updateReviewList()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
