/*
 * Bottom sheet that lists the tags passed in ARG_TAGS and highlights ARG_TAG_SELECTED. On a tap it
 * closes and posts the tapped index as a fragment result.
 */
package app.community2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.SnackbarUtils
import app.ui.binding.TheoryFilterDialogBinding

class TagSelectFragment : app.ui.paywall.BottomSheetFragment() {
    lateinit var binding: TheoryFilterDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated relies on this binding, and since it is lateinit it must be set here
        // first.
        binding = TheoryFilterDialogBinding.inflate(inflater, container)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SnackbarUtils.setOnDebouncedClickListener(binding.imgClose) {
            dismiss()
        }
        SnackbarUtils.setOnDebouncedClickListener(binding.root) {
            dismiss()
        }
        var tags = arguments?.getStringArrayList("ARG_TAGS")
        // If the arguments are missing, the list is empty and the sheet opens with no rows.
        if (tags == null) tags = ArrayList()
        val selected = arguments?.getString("ARG_TAG_SELECTED")
        // A null or unlisted selection gives -1, so no row is marked. With tags [X, Y] and "Y" it
        // gives 1.
        val selectedIdx = tags.indexOf(selected)
        val adapter = TagAdapter(tags, selectedIdx)
        adapter.onTagSelected = {
            dismiss()
            // The community list listens for the chosen position on the manager that shows this.
            parentFragmentManager.setFragmentResult("REQUEST_COMMUNITY_DIALOG", bundleOf("ARG_TAG_POSITION" to it))
        }
        binding.filterList.setAdapter(adapter)
    }
}
