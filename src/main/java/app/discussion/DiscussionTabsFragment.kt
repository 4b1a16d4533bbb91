/*
 * Shows the community and ask pages under a tab strip. The binding delegate checks that the
 * inflated layout holds the tab strip, a title text and the pager. onViewCreated then puts a
 * DiscussionPagerAdapter on the child fragment manager into the pager and links the TabLayout to
 * it.
 */
package app.discussion

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valmetor.mydmv.android.R
import com.google.android.material.tabs.TabLayout
import com.valmetor.mydmv.android.ui.widget.NonSwipeAbleViewPager
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.viewBinding
import app.ui.binding.TabPagerBinding
import app.ui.paywall.BaseViewModel

class DiscussionTabsFragment : HiltDiscussionFragment() {

    companion object {}

    override fun getViewModel(): BaseViewModel? = null

    /**
     * The views are looked up in the order tabDiscussion, tvTitleDiscussion, viewPager, and
     * missingId moves ahead before each lookup, so the thrown message names the first view that is
     * absent. The title view is checked but not kept in the binding, and the root must be a
     * ConstraintLayout or the cast throws.
     */
    val binding by viewBinding {
        var missingId = R.id.tabDiscussion
        val tabLayout = it.findViewById<TabLayout>(R.id.tabDiscussion)
        if (tabLayout != null) {
            missingId = R.id.tvTitleDiscussion
            if (it.findViewById<AppCompatTextView>(R.id.tvTitleDiscussion) != null) {
                missingId = R.id.viewPager
                val viewPager = it.findViewById<NonSwipeAbleViewPager>(R.id.viewPager)
                if (viewPager != null) {
                    return@viewBinding TabPagerBinding(
                        it as ConstraintLayout,
                        tabLayout,
                        viewPager
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        binding.viewPager.adapter = DiscussionPagerAdapter(requireContext(), childFragmentManager)
        // With a limit of 2 and only two pages, both pages stay alive once created instead of
        // being rebuilt on each tab switch.
        binding.viewPager.offscreenPageLimit = 2
        // Passing false means the TabLayout does not listen for later adapter changes, so the tabs
        // reflect the adapter only as it is at this point.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false)
        // Mark the first tab as active
        binding.tabLayout.getTabAt(0)?.view?.isActivated = true
    }
}
