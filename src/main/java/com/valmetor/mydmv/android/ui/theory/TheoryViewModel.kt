package com.valmetor.mydmv.android.ui.theory

import dagger.hilt.android.lifecycle.HiltViewModel
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import javax.inject.Inject
import app.ui.paywall.BaseViewModel

@HiltViewModel
class TheoryViewModel @Inject constructor(
    val repository: NetworkRepository, val localRepository: LocalRepository
) : BaseViewModel() {

    /**
     * Returns whatever the local repository holds, including null when no content is stored.
     */
    fun getLocalHtml(): String? = localRepository.getHtmlContent()
}
