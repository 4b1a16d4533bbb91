package mainscreen

import courses.CoursesFragment
import app.discussion.DiscussionHostFragment
import app.transition.m0_2
import app.transition.r0_2
import app.transition.s
import app.reminder.ReminderStartFragment
import app.saved.SavedHostFragment
import settings.SettingsTabFragment

class ScreenPagerAdapter(fragmentManager: m0_2) : r0_2(fragmentManager) {

    override fun k(position: Int): s {
        // Positions map through TabType ordinals; an unmatched position yields a plain s instance.
        return when (position) {
            TabType.COURSES.ordinal -> CoursesFragment()
            TabType.SAVED.ordinal -> SavedHostFragment()
            TabType.TEST.ordinal -> ReminderStartFragment()
            TabType.DISCUSS.ordinal -> DiscussionHostFragment()
            TabType.SETTINGS.ordinal -> SettingsTabFragment()
            else -> s()
        }
    }

    /**
     * Must equal the number of mapped tabs, five here.
     */
    override fun c(): Int = 5
}
