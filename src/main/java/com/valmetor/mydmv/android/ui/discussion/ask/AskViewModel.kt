package com.valmetor.mydmv.android.ui.discussion.ask

import app.ui.paywall.BaseViewModel
import app.network.flows.NetworkRepository

/**
 * Holds the network repository, but has no members of its own yet.
 */
class AskViewModel(private val repository: NetworkRepository) : BaseViewModel() {

}
