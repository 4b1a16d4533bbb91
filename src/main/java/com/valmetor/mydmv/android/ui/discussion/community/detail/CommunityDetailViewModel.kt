/*
 * Forwards each discussion action straight to NetworkRepository and adds no checks or state of its
 * own. Ids stay nullable and are passed through unchanged. The only local read is the stored
 * access token, which the login check uses; an empty token makes hasContent return false.
 */
package com.valmetor.mydmv.android.ui.discussion.community.detail

import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import app.ui.paywall.BaseViewModel
import app.viewmodel.getLoadingFlow

/**
 * The calls of one community discussion: views, likes, comments and reports.
 */
class CommunityDetailViewModel(
    private val repository: NetworkRepository,
    val localRepository: LocalRepository
) : BaseViewModel() {

    /** True while one of the bound requests runs. */
    val isLoading get() = getLoadingFlow()

    /** True when the user is logged in (an access token is stored). */
    fun hasContent(): Boolean = localRepository.getAccessToken().isNotEmpty()

    /**
     * Each do method returns whatever the repository call returns, so the caller decides how to
     * run or observe the result.
     */
    fun doViewQuestionDiscussion(id: String?) = repository.increaseViewDiscussion(id)

    fun doLikeDiscussion(id: String?) = repository.likeDiscussion(id)

    fun doUnlikeDiscussion(id: String?) = repository.unlikeDiscussion(id)

    fun doCheckUserLikeDiscussion(id: String?, userId: String) = repository.checkUserLikeDiscussion(id, userId)

    /**
     * populate, sort order and page number go to the repository exactly as given. This class does
     * no paging of its own.
     */
    fun doGetComments(id: String?, populate: String, isAscending: Boolean, page: Int) =
        repository.getComments(id, populate, isAscending, page)

    fun doPostComment(id: String?, content: String) = repository.postComment(id, content)

    fun reportComment(commentId: String?, reason: String?) = repository.reportComment(commentId, reason)
}
