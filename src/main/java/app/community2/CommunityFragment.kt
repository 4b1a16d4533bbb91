package app.community2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.data.models.QuestionDiscussion
import app.ui.onError
import app.ui.onSuccess
import app.ui.paywall.BaseViewModel
import app.ui.setOnDebouncedClickListener
import app.viewmodel.bindError
import app.viewmodel.bindLoading
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentCommunityBinding
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.valmetor.mydmv.android.ui.discussion.community.CommunityViewModel
import kotlinx.coroutines.flow.launchIn

// ─── CommunityFragment ───
// Forum/community screen. Shows question discussions with filter tabs
// (top trending / all time). Paginated with infinite scroll.

class CommunityFragment : TabType() {

    // ─── ViewBinding ───
    // ARG_TAGS string arg — tag list for filter dialog
    // ARG_TAG_SELECTED — currently selected tag
    // ARG_TAG_POSITION — index of selected tag
    // EXTRA_QUESTION_DISCUSSION — serialized QuestionDiscussion

    // R.id.recyclerViewDiscussion — R.id.tvFilterDiscussion
    val binding: FragmentCommunityBinding by viewBinding(FragmentCommunityBinding::bind)

    // ─── ViewModel ───
    val viewModel: CommunityViewModel by viewModels()

    // ─── State ───
    val discussions: ArrayList<QuestionDiscussion> = ArrayList()
    val tags: ArrayList<String> = ArrayList()                          // [trending, all time]
    var page: Int = 1                                                   // starts at 1
    var hasMore: Boolean = false
    var sortOrder: String = "-scores"                                    // sort param

    // ─── Activity result launcher ───
    val launcher: ActivityResultLauncher<Intent>

    /**
     * Registering in init runs before the fragment is created, which the activity result API
     * requires.
     */
    init {
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActionCallback(this)
        )
    }

    // ─── onViewCreated ───
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val communityBinding = binding
        communityBinding.tvFilterDiscussion.setOnDebouncedClickListener {
            val list = tags
            val selectedTag = binding.tvFilterDiscussion.text.toString()
            val dialog = TagSelectFragment()
            val args = Bundle()
            args.putStringArrayList("ARG_TAGS", list)
            args.putString("ARG_TAG_SELECTED", selectedTag)
            dialog.arguments = args
            dialog.show(childFragmentManager, TagSelectFragment::class.java.getName())
        }
        childFragmentManager.setFragmentResultListener(
            "REQUEST_COMMUNITY_DIALOG",
            viewLifecycleOwner,
            CommunityResultHandler(communityBinding, this)
        )
        communityBinding.recyclerViewDiscussion.addOnScrollListener(LoadMoreScrollListener(this))
        communityBinding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))
        // Tag order must match the positions handled in CommunityResultHandler: index 0 sorts by
        // score, index 1 by creation time.
        tags.clear()
        tags.add(getString(R.string.discussion_top_trending))
        tags.add(getString(R.string.discussion_all_time))
        val adapter = QuestionAdapter(discussions)
        val clickHandler = DiscussionClickHandler(this)
        adapter.onItemClick = clickHandler
        binding.recyclerViewDiscussion.adapter = adapter
        // sortOrder starts as "-scores", matching tag 0 shown first; page goes back to 1, so a
        // recreated view reloads the list from the first page.
        page = 1
        loadDiscussions(sortOrder)
    }

    // ─── loadDiscussions() ───
    // Requests the current page with the given sort order; the first page replaces the list,
    // later pages are appended. Errors are shown by the hosting BaseActivity.
    fun loadDiscussions(sort: String) {
        viewModel.getQuestionWithDiscussionFlow(page, sort)
            .bindLoading(viewModel)
            .bindError(viewModel)
            .onSuccess { result ->
                binding.swipeRefreshLayout.isRefreshing = false
                // Example: page 2 of 5 sets hasMore, page 5 of 5 clears it, which stops the scroll
                // listener from requesting further pages.
                hasMore = result.page < result.pages
                // Only the first page replaces the list, so refresh and filter changes must reset
                // page to 1 before calling this.
                if (page == 1) {
                    discussions.clear()
                }
                // A null data field counts as an empty page, so the list is left as is apart from
                // the clear above.
                discussions.addAll(result.data ?: ArrayList())
                // Items are appended in place to the list the adapter holds, so a full refresh
                // notification is used rather than ranged ones.
                binding.recyclerViewDiscussion.adapter?.notifyDataSetChanged()
            }
            .onError { error ->
                (activity as? BaseActivity)?.handleError(error)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    companion object
}
