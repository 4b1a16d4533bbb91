package com.valmetor.mydmv.android.ui.saved

import app.network.flows.LocalRepository
import app.ui.paywall.BaseViewModel

/**
 * Exposes the local repository and its stored questions; adds no other state or behaviour over
 * the base view model.
 */
class SavedViewModel(
    val localRepository: LocalRepository
) : BaseViewModel() {
    val questions = localRepository.getQuestions()
}
