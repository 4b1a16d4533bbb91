package app.theory.hilt

import app.ui.binding.TheoryBinding
import app.ui.focusAndShowKeyboard
import app.ui.setupHideKeyboard
import com.valmetor.mydmv.android.ui.theory.TheoryFragment
import kotlinx.coroutines.delay

suspend fun showSearchView (fragment: TheoryFragment, binding: TheoryBinding) {
    // requireActivity is called after this delay, so it throws IllegalStateException if the
    // fragment was detached in the meantime.
    delay(500)
    fragment.requireActivity()
        .focusAndShowKeyboard(binding.edtSearch)
    fragment.requireActivity().setupHideKeyboard(binding.root)
}
