/*
 * Creates a new CoursesFragment each time its view is created and keeps a reference to it for
 * callers.
 */
package app.courses

import android.os.Bundle
import android.view.View
import app.ui.paywall.FragmentContainerFragment

/**
 * The courses tab: holds the CoursesFragment that the main screen asks to reload its courses.
 */
class CoursesHostFragment : FragmentContainerFragment() {
    /**
     * Stays null until the view is first created.
     */
    var coursesFragment: CoursesFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        coursesFragment = CoursesFragment()
        replaceFragment(coursesFragment!!)
    }
}
