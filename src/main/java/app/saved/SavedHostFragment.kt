/*
 * Hosts the saved-questions screen by placing a new SavedFragment in its container once its view
 * is created.
 */
package app.saved

import android.os.Bundle
import android.view.View
import app.ui.paywall.FragmentContainerFragment

class SavedHostFragment : FragmentContainerFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        replaceFragment(SavedFragment())
    }

    companion object {

    }
}
