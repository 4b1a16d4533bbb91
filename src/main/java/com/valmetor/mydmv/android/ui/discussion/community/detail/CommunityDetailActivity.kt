/*
 * Shows a community discussion inside the shared container layout. setupLayout copies the
 * discussion from the intent into the arguments of a new CommunityDetailFragment, marks the result
 * as OK, and puts the fragment in place. The banner goes into the container's viewAds.
 */
package com.valmetor.mydmv.android.ui.discussion.community.detail

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import app.binding.activityViewBinding
import app.data.models.QuestionDiscussion
import app.ui.binding.ActivityContainerBinding
import app.ui.replaceFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the detail of one community discussion, opened from a row of the community list.
 */
@AndroidEntryPoint
class CommunityDetailActivity : Hilt_CommunityDetailActivity() {

    /**
     * The activityViewBinding delegate creates the binding lazily, on first access.
     */
    private val binding: ActivityContainerBinding by activityViewBinding(ActivityContainerBinding::inflate)

    override fun setupLayout() {
        // The list sends the discussion as EXTRA_QUESTION_DISCUSSION; the fragment reads it as
        // ARG_QUESTION_DISCUSSION.
        val fragment = CommunityDetailFragment()
        // If the intent has no such extra, null is stored under the argument key, and the fragment
        // gets no discussion.
        fragment.arguments = Bundle().apply {
            putParcelable("ARG_QUESTION_DISCUSSION", intent.getParcelableExtra<QuestionDiscussion>("EXTRA_QUESTION_DISCUSSION"))
        }
        // Each visit counts a view and may change likes and comments, so the list reloads on return.
        setResult(Activity.RESULT_OK)
        // The result is set before the fragment is placed, so leaving the screen at any point
        // returns RESULT_OK.
        replaceFragment(fragment)
    }

    override fun getBannerContainer(): FrameLayout = binding.viewAds
}
