/*
 * Supplies the main screen's pager with one host fragment per tab. Each page is chosen by matching
 * its position against a TabType ordinal.
 */
package mainscreen

import app.courses.CoursesHostFragment
import app.discussion.DiscussionHostFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import app.reminder.ReminderStartFragment
import app.saved.SavedHostFragment
import settings.HostFragment

class ScreenPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // Positions map through TabType ordinals; an unmatched position yields a plain Fragment instance.
        return when (position) {
            TabType.COURSES.ordinal -> CoursesHostFragment()
            TabType.SAVED.ordinal -> SavedHostFragment()
            TabType.TEST.ordinal -> ReminderStartFragment()
            TabType.DISCUSS.ordinal -> DiscussionHostFragment()
            TabType.SETTINGS.ordinal -> HostFragment()
            else -> Fragment()
        }
    }

    /**
     * Fixed at 5, which matches the five TabType branches in getItem. The else branch is reached
     * only if those ordinals do not cover positions 0 to 4.
     */
    override fun getCount(): Int = 5
}
