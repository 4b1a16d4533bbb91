package app.community2

import android.os.Bundle
import com.valmetor.mydmv.android.databinding.FragmentCommunityBinding

// ─── Shared result handler ───
// As a fragment result listener: reads the selected tag position from the
// community filter dialog, updates the sort order and reloads the discussion list.

class CommunityResultHandler(
    private val holder: Any,
    private val target: Any
) : androidx.fragment.app.FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val binding = holder as FragmentCommunityBinding
        val fragment = target as CommunityFragment
        // Positions other than 0 and 1 keep the previous sort order but still reset to page 1 and
        // reload; an out-of-range position leaves the label empty.
        val position = result.getInt("ARG_TAG_POSITION")
        binding.tvFilterDiscussion.text = fragment.tags.getOrNull(position)
        when (position) {
            0 -> fragment.sortOrder = "-scores"
            1 -> fragment.sortOrder = "-createAt"
        }
        // Resetting to page 1 makes loadDiscussions clear the list instead of appending the new
        // order to old results.
        fragment.page = 1
        fragment.loadDiscussions(fragment.sortOrder)
    }
}
