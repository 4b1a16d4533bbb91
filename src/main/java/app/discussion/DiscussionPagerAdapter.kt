/*
 * Supplies the two pages of the discussion pager, community first and ask second, choosing each
 * page's fragment and title by comparing the position with the DiscussionTab ordinals.
 */
package app.discussion

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valmetor.mydmv.android.R
import app.community2.CommunityFragment
import app.conversation.AskFragment
import androidx.fragment.app.FragmentStatePagerAdapter

class DiscussionPagerAdapter(
    val context: Context,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    enum class DiscussionTab {
        COMMUNITY,
        ASK
    }

    /**
     * Each call builds a new fragment, and any position other than the two ordinals falls back to
     * a CommunityFragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        DiscussionTab.COMMUNITY.ordinal -> CommunityFragment()
        DiscussionTab.ASK.ordinal -> AskFragment()
        else -> CommunityFragment()
    }

    override fun getCount(): Int = 2

    /**
     * Only position 0 gets the community title; every other position, including out-of-range ones,
     * gets the ask-instructor title.
     */
    override fun getPageTitle(position: Int): CharSequence = context.getString(
        if (position == DiscussionTab.COMMUNITY.ordinal) R.string.discussion_community
        else R.string.discussion_ask_instructor
    )
}
