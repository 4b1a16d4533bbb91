/*
 * Reacts to a list child attaching by clearing a stored tour flag and launching the showcase
 * sequence on the fragment's main-thread coroutine scope. The fragment's firstLoad field and the
 * shared preference together gate the launch, so it happens at most once and later attaches start
 * nothing.
 */
package app.courses

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppTourAttachListener(
    private val fragment: CoursesFragment
) : RecyclerView.OnChildAttachStateChangeListener {

    // Starts the app tour once, when the first child is attached and the tour was not shown yet.
    override fun onChildViewAttachedToWindow(view: View) {
        if (fragment.firstLoad) {
            val sharedPreferences = fragment.coursesViewModel.localRepository.prefs
            val showTour = sharedPreferences.getBoolean("KEY_SHOW_APP_TOUR", true)
            if (showTour) {
                val editor = sharedPreferences.edit()
                editor.putBoolean("KEY_SHOW_APP_TOUR", false)
                // commit writes to disk synchronously, so the flag is stored before the tour
                // coroutine is launched.
                editor.commit()
                fragment.firstLoad = false

                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    ShowcaseSequenceCoroutine(fragment)()
                }
            }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {}
}
