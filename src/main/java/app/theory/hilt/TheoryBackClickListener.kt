/*
 * A click handler that triggers the host activity's back dispatcher. It does nothing if
 * hostActivity() or its dispatcher is null.
 */
package app.theory.hilt

import android.view.View
import com.valmetor.mydmv.android.ui.theory.TheoryVideoFragment

class TheoryBackClickListener (private val fragment: TheoryVideoFragment): (View) -> Unit {
    override fun invoke(it: View) {
        fragment.hostActivity()?.onBackPressedDispatcher?.onBackPressed()
    }

}
