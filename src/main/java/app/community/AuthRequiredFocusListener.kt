/*
 * Stops the comment box from taking focus when the fragment's view model reports hasContent() as
 * false, and opens AuthActivity instead.
 */
package app.community

import android.view.View
import app.ui.startActivitySimple
import com.valmetor.mydmv.android.databinding.FragmentCommunityDetailBinding
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailViewModel
import com.valmetor.mydmv.android.ui.settings.auth.AuthActivity

class AuthRequiredFocusListener(
    private val fragment: CommunityDetailFragment,
    private val binding: FragmentCommunityDetailBinding,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus && !(fragment.getViewModel() as CommunityDetailViewModel).hasContent()) {
            // Focus is dropped before navigating so the box does not stay focused; the next focus
            // attempt runs the check again.
            binding.edtComment.clearFocus()
            // When the fragment is detached, activity is null and nothing is launched.
            fragment.activity?.let { act ->
                startActivitySimple(act, AuthActivity::class.java)
            }
        }
    }
}
