/*
 * Wraps the repository's question-with-discussion call, passing page and sort through unchanged
 * and returning what it gives back.
 */
package com.valmetor.mydmv.android.ui.discussion.community

import app.ui.paywall.BaseViewModel
import app.network.flows.NetworkRepository

class CommunityViewModel(val networkRepository: NetworkRepository) : BaseViewModel() {
    fun getQuestionWithDiscussionFlow(page: Int, sort: String) = networkRepository.getQuestionWithDiscussion(page, sort)
}
