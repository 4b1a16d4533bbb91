/*
 * Builds a TagSearchFragment dialog whose arguments carry the fragment's tag list and current
 * filter tag, then shows it on the parent fragment manager.
 */
package app.theory.hilt

import android.os.Bundle
import android.view.View
import com.valmetor.mydmv.android.ui.theory.TheoryFragment

/** Opens the tag selection dialog with the current tags and selected tag. */
class OpenTagSelectClick(private val fragment: TheoryFragment) : (View) -> Unit {
    override fun invoke(p0: View) {
        val tags = with(fragment) { tags }
        // The selected tag is taken from the label's displayed text, not from separate state.
        val tagSelected = with(fragment) { binding.tvChooseFilterTag.text.toString() }

        val dialog = TagSearchFragment()
        val bundle = Bundle().apply {
            putStringArrayList("ARG_TAGS", tags)
            putString("ARG_TAG_SELECTED", tagSelected)
        }

        dialog.arguments = bundle
        dialog.show(with(fragment) { parentFragmentManager }, TagSearchFragment::class.java.name)
    }
}
