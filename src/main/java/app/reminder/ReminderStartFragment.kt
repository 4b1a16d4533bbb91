/*
 * Container screen that puts a new TestFragment inside itself each time its view is created.
 */
package app.reminder

import android.os.Bundle
import android.view.View
import app.ui.paywall.FragmentContainerFragment

class ReminderStartFragment : FragmentContainerFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        replaceFragment(TestFragment.newInstance())
    }

    companion object
}
