/*
 * Shows one community question with its image, answers and a paged comment list, and lets the user
 * like it, post comments and report comments. Taps that need `viewModel.hasContent()` to be true
 * open the login screen through `loginLauncher` when it is false. A successful login then
 * re-checks the like state and can replay a report tap that was held back. Each server call is a
 * flow from the view model that is bound to loading and error state, with
 * `BaseActivity.handleError` as the fallback. Comments are fetched page by page into one shared
 * list that both the adapter and the report handlers read by position.
 */
package com.valmetor.mydmv.android.ui.discussion.community.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.community.AnswerAdapter
import app.community.AskClickHandler
import app.community.ButtonEnablingWatcher
import app.community.CommentAdapter
import app.community.CommunityDetailFragmentBase
import app.community.ReportCommentDialog
import app.community.postCommentContinuation
import app.data.models.Comment
import app.data.models.QuestionDiscussion
import app.ui.TextUtils2 as TextUtils
import app.ui.attachKeyboardPaddingListener
import app.ui.launchForResult
import app.ui.onError
import app.ui.onSuccess
import app.ui.paywall.BaseViewModel
import app.ui.setGone
import app.ui.setOnDebouncedClickListener
import app.ui.setVisible
import app.ui.setupHideKeyboard
import app.viewmodel.bindError
import app.viewmodel.bindLoading
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentCommunityDetailBinding
import com.valmetor.mydmv.android.ui.base.BaseActivity
import com.valmetor.mydmv.android.ui.settings.auth.AuthActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.flow.launchIn

/**
 * Depends on `discussion` being read from the arguments before any request runs, since every call
 * passes its id.
 */
class CommunityDetailFragment : CommunityDetailFragmentBase() {
    val binding by viewBinding(FragmentCommunityDetailBinding::bind)
    private val viewModel: CommunityDetailViewModel by viewModels()
    /**
     * Null when the `ARG_QUESTION_DISCUSSION` argument is missing; every request then receives a
     * null id.
     */
    private var discussion: QuestionDiscussion? = null
    /**
     * Only changed after the server answers, so the heart icon and `toggleLike` choose like or
     * unlike from the last confirmed state.
     */
    @JvmField var isLiked: Boolean = false
    /**
     * Set when a report tap needed a login first; `loginLauncher` replays the tap with
     * `pendingReplyPosition` after a successful login.
     */
    var pendingReply: Boolean = false
    var pendingReplyPosition: Int = 0
    /**
     * Starts at the discussion's stored like count and moves by one on each successful like or
     * unlike, without reloading from the server.
     */
    @JvmField var likeCount: Int = 0
    /**
     * One-based page of comments; the scroll listener raises it and `requestComments` lowers it
     * again if that page fails.
     */
    var page: Int = 1
    /**
     * True while the last loaded page was below the total page count, which enables loading more
     * on scroll.
     */
    private var hasMoreComments: Boolean = false
    /**
     * Mutated in place and never reassigned, so the list handed to `CommentAdapter` stays the one
     * that `requestComments` fills.
     */
    private var comments: ArrayList<Comment> = ArrayList()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            imgBack.setOnDebouncedClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            tvShowAnswer.setOnDebouncedClickListener {
            }

            // Ties the send button's enabled state to the typed text.
            edtComment.addTextChangedListener(ButtonEnablingWatcher(binding))

            // Focusing the comment box while `hasContent()` is false opens login right away
            // instead of letting the user type.
            edtComment.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !viewModel.hasContent()) {
                    launchForResult(
                        loginLauncher,
                        requireActivity(),
                        AuthActivity::class.java
                    )
                }
            }

            imgSend.setOnDebouncedClickListener {
                requestPostComment()
            }

            tvLikeCount.setOnDebouncedClickListener {
                toggleLike()
            }

            tvAskInstructors.setOnDebouncedClickListener(AskClickHandler(this@CommunityDetailFragment))

            // Loads the next page once the scroll reaches the bottom, e.g. child height 2400 and
            // view height 800 trigger at scrollY >= 1600.
            scrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, _, _ ->
                if(v.getChildAt(v.childCount - 1) != null) {
                    if ((scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight)) &&
                        scrollY > 0) {
                        // The loading check prevents a second page request while one is still in
                        // flight.
                        if(hasMoreComments && !viewModel.isLoading.value) {
                            page++
                            requestComments()
                        }
                    }
                }
            }

            setupHideKeyboard(requireActivity(), root)

            arguments?.let {
                discussion = it.getParcelable("ARG_QUESTION_DISCUSSION")
            }

            // Seeded before any like toggle so that increments and decrements start from the
            // server count.
            likeCount = discussion?.likes ?: 0

            // Disabled until text is typed or a successful login re-evaluates the box.
            imgSend.isEnabled = false

            tvTitleDiscussion.text = TextUtils.selectLocalized(
                discussion?.content,
                discussion?.esContent
            )

            tvLikeCount.text = discussion?.likes.toString()
            tvCommentCount.text = discussion?.comments.toString()

            // Hides the image view for a null or empty source and only loads through Glide when a
            // path exists.
            if(discussion?.image?.src.isNullOrEmpty()) {
                imgQuestion.setGone()
            } else {
                imgQuestion.setVisible()

                Glide.with(requireContext())
                    .load(TextUtils.toAbsoluteUrlOrNull(discussion?.image?.src))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imgQuestion)
            }

            requireActivity().attachKeyboardPaddingListener(root)

            // Reads the comment by adapter position from the shared list; `getOrNull` yields a
            // null id instead of throwing when the position is out of range.
            recyclerViewComment.adapter = CommentAdapter(comments).apply {
                onReportClick = { position ->
                    if (viewModel.hasContent()) {
                        val commentId = comments.getOrNull(position)?.id

                        ReportCommentDialog().apply {
                            arguments = Bundle().apply {
                                putString(
                                    "ARG_COMMENT_ID",
                                    commentId
                                )
                            }
                        }.show(parentFragmentManager, ReportCommentDialog::class.java.simpleName)
                    } else {
                        pendingReply = true
                        pendingReplyPosition = position
                        launchForResult(
                            loginLauncher,
                            requireActivity(),
                            AuthActivity::class.java
                        )
                    }
                }
            }

            recyclerViewAnswer.adapter = AnswerAdapter(discussion?.answers ?: ArrayList())

            // Runs only when `hasContent()` is true, so the heart icon stays in its default state
            // otherwise.
            requestCheckUserLikeOrNot()

            // Resets to page 1 so the first fetch replaces rather than appends.
            page = 1
            requestComments()
        }

        // Records the view of this discussion; it is collected in the fragment's `lifecycleScope`,
        // not the view's.
        viewModel.doViewQuestionDiscussion(discussion?.id)
            .bindLoading(viewModel)
            .bindError(viewModel)
            .onSuccess { }
            .onError { error ->
                (activity as? BaseActivity)?.handleError(error)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is created.
     */
    private val loginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                with(binding) {
                    // Re-evaluates the send button after login, since text may have been typed
                    // while it was disabled.
                    imgSend.isEnabled = edtComment.text.toString().isNotBlank()
                }

                requestCheckUserLikeOrNot()

                // Replays the held report tap, then clears the flag so a later login does not show
                // the dialog again.
                if (pendingReply) {
                    handleItemReportCommentClicked(pendingReplyPosition)
                    pendingReply = false
                    pendingReplyPosition = -1
                }
            }
        }

    /**
     * Chooses unlike or like from `isLiked`; the icon, flag and count change only in the success
     * callback.
     */
    fun toggleLike() {
        if (viewModel.hasContent()) {
            if (isLiked) {
                viewModel.doUnlikeDiscussion(discussion?.id)
                    .bindLoading(viewModel)
                    .bindError(viewModel)
                    .onSuccess {
                        isLiked = false
                        binding.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_heart),
                            null,
                            null,
                            null
                        )
                        // For example, 12 likes with the post liked become 11 after a successful
                        // unlike.
                        likeCount--
                        binding.tvLikeCount.text = likeCount.toString()
                    }
                    .onError { error ->
                        (activity as? BaseActivity)?.handleError(error)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            } else {
                viewModel.doLikeDiscussion(discussion?.id)
                    .bindLoading(viewModel)
                    .bindError(viewModel)
                    .onSuccess {
                        isLiked = true
                        binding.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_heart_red),
                            null,
                            null,
                            null
                        )
                        likeCount++
                        binding.tvLikeCount.text = likeCount.toString()
                    }
                    .onError { error ->
                        (activity as? BaseActivity)?.handleError(error)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        } else {
            launchForResult(
                loginLauncher,
                requireActivity(),
                AuthActivity::class.java
            )
        }
    }

    /**
     * Asks the server whether the stored user id has liked the discussion; an empty stored id is
     * sent as "" rather than null.
     */
    fun requestCheckUserLikeOrNot() {
        if (viewModel.hasContent()) {
            viewModel.doCheckUserLikeDiscussion(
                discussion?.id,
                viewModel.localRepository.prefs.getString("KEY_USER_ID", "") ?: ""
            )
                .bindLoading(viewModel)
                .bindError(viewModel)
                .onSuccess { response ->
                    isLiked = !response.data.isNullOrEmpty()
                    binding.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            if (isLiked) R.drawable.ic_heart_red else R.drawable.ic_heart
                        ),
                        null,
                        null,
                        null
                    )
                }
                .onError { error ->
                    (activity as? BaseActivity)?.handleError(error)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun requestComments() {
        // Passes the current `page`, so callers set `page` before calling: 1 for a fresh load, or
        // a raised value for the next page.
        viewModel.doGetComments(discussion?.id, "user", false, page)
            .bindLoading(viewModel)
            .bindError(viewModel)
            .onSuccess { response ->
                hasMoreComments = response.page < response.pages

                // Page 1 replaces the list and later pages append to it, so a reload after posting
                // does not duplicate comments.
                if(page == 1) {
                    comments.clear()
                }

                comments.addAll(response.data ?: ArrayList())

                binding.run {
                    // Shows the server's total count, not the number of comments loaded so far.
                    tvCommentCount.text = response.total.toString()

                    recyclerViewComment.adapter?.notifyDataSetChanged()
                }
            }
            .onError { error ->
                if (page > 1) page--
                (activity as? BaseActivity)?.handleError(error)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Posts the typed comment; on success the box is cleared and the comments reload from page 1.
     */
    private fun requestPostComment() {
        // Sends the box text as it is; the send button's enabled state is the only check before
        // posting.
        viewModel.doPostComment(discussion?.id, binding.edtComment.text.toString())
            .bindLoading(viewModel)
            .bindError(viewModel)
            .onSuccess { postCommentContinuation() }
            .onError { error ->
                (activity as? BaseActivity)?.handleError(error)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Shows the report dialog for the comment at `position` when `hasContent()` is true. Otherwise
     * it stores the position and opens login, and `loginLauncher` calls this method again after
     * success.
     */
    fun handleItemReportCommentClicked(position: Int) {
        if (viewModel.hasContent()) {
            val commentId = comments.getOrNull(position)?.id

            ReportCommentDialog().apply {
                arguments = Bundle().apply {
                    putString(
                        "ARG_COMMENT_ID",
                        commentId
                    )
                }
            }.show(parentFragmentManager, ReportCommentDialog::class.java.simpleName)
        } else {
            pendingReply = true
            pendingReplyPosition = position
            launchForResult(
                loginLauncher,
                requireActivity(),
                AuthActivity::class.java
            )
        }
    }

    companion object
}
