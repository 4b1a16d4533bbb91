package app.community2

import android.content.Intent
import android.os.Bundle
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import com.valmetor.mydmv.android.databinding.FragmentCommunityBinding

// ─── Shared result handler ───
// As a fragment result listener: reads the selected tag position from the
// community filter dialog, updates the sort order and reloads the discussion list.
// As an activity result callback: forwards a login result to the callback manager
// and unregisters the launcher.

class CommunityResultHandler(
    private val holder: Any,
    private val target: Any
) : androidx.fragment.app.FragmentResultListener, ActivityResultCallback<Pair<Int, Intent>> {
    /**
     * holder and target are cast to different types per role, so one instance must only ever be
     * registered in a single role; the other cast would throw.
     */
    override fun onActivityResult(result: Pair<Int, Intent>) {
        val delegate = holder as b8.e0_2.a_2
        val launcherHolder = target as b8.d0_2
        delegate.b.a(s7.c_2.c_3.Login.f(), result.first, result.second)
        // The launcher is cleared after one result so each login flow registers a fresh launcher
        // and the old one is not retained.
        launcherHolder.a?.unregister()
        launcherHolder.a = null
    }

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
