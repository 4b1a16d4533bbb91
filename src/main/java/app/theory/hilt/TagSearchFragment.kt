/*
 * A dialog-style screen that lists the tags passed in its arguments and marks the one named by
 * ARG_TAG_SELECTED. Choosing a tag hands its position to TagSelectionResultLambda. The close icon
 * dismisses the screen.
 */
package app.theory.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.TheoryFilterDialogBinding
import app.ui.setOnDebouncedClickListener

class TagSearchFragment : InjectableFragment() {

    private lateinit var binding: TheoryFilterDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TheoryFilterDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imgClose.setOnDebouncedClickListener { dismiss() }

        // If ARG_TAGS is missing, an empty list is used and no rows are shown.
        val tags: ArrayList<String> = arguments?.getStringArrayList("ARG_TAGS") ?: arrayListOf()
        // When no tag equals the selected argument, including when that argument is absent,
        // indexOfFirst gives -1 and no row starts highlighted.
        val adapter = TagAdapter(tags, tags.indexOfFirst { it == arguments?.getString("ARG_TAG_SELECTED") })
        // The chosen position is posted under REQUEST_THEORY_DIALOG before the dialog closes.
        adapter.onTagSelected = TagSelectionResultLambda(this) as (Int) -> Unit
        binding.filterList.adapter = adapter
    }

    /** Closes the sheet. */
    fun dismissTagSearch() = dismiss()
}
