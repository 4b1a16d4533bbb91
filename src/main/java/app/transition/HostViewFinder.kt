package app.transition

import android.view.View

/**
 * Looks up views inside the view of [host] and fails when the fragment has none.
 */
class HostViewFinder(private val host: HostFragment) : FragmentHostCallback() {
    override fun findViewById(id: Int): View? {
        val fragmentView = host.view
            ?: error("Fragment $host does not have a view")
        return fragmentView.findViewById(id)
    }

    override fun hasView(): Boolean {
        return host.view != null
    }
}
