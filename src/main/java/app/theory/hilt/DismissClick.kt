package app.theory.hilt

import android.view.View
import com.valmetor.mydmv.android.ui.theory.TheoryFragment

/** Leaves search mode in the theory fragment. */
class DismissClick(private val fragment: TheoryFragment) : (View) -> Unit {
    /**
     * Any clicked view is ignored; the click only turns search mode off.
     */
    override fun invoke(view: View) {
        fragment.setSearchMode(false)
    }
}
