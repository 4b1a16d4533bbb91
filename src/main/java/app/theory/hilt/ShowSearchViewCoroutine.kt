/*
 * Waits half a second, then focuses the search field with the keyboard shown and sets up keyboard
 * hiding on the root view. requireActivity throws if the fragment is detached by then.
 */
package app.theory.hilt

import com.valmetor.mydmv.android.databinding.FragmentTheoryBinding
import app.ui.focusAndShowKeyboard
import app.ui.setupHideKeyboard
import com.valmetor.mydmv.android.ui.theory.TheoryFragment
import kotlinx.coroutines.delay

suspend fun showSearchView (fragment: TheoryFragment, binding: FragmentTheoryBinding) {
    delay(500)
    fragment.requireActivity()
        .focusAndShowKeyboard(binding.edtSearch)
    fragment.requireActivity().setupHideKeyboard(binding.root)
}
