package app.theory.hilt

import android.view.View
import com.valmetor.mydmv.android.ui.theory.TermsFragment

/**
 * Handles the back-button press in the terms fragment.
 *
 * Forwards the back action to [androidx.activity.OnBackPressedDispatcher.onBackPressed]
 * of the hosting activity, if there is one.
 */
class OnBackPressedClick(private val host: TermsFragment) : (View) -> Unit {

    override fun invoke(s: View) {
        // Does nothing when the fragment is detached from an activity.
        with(host) { activity }?.onBackPressedDispatcher?.onBackPressed()
    }
}
