package com.valmetor.mydmv.android.ui.discussion.ask

import app.ui.paywall.BaseViewModel
import app.network.flows.NetworkRepository

/**
 * Holds the network repository for the list of the device's conversations.
 */
class AskViewModel(private val repository: NetworkRepository) : BaseViewModel() {
    fun getListConversation(androidId: String) = repository.getConversations(androidId)
}
