package com.valmetor.mydmv.android.ui.test.detail

import app.ui.paywall.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.data.models.Question
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository

@HiltViewModel
class TestExamDetailViewModel @Inject constructor(
    val repository: NetworkRepository,
    val localRepository: LocalRepository
): BaseViewModel() {

    /**
     * Starts empty and is replaced as a whole list.
     */
    var exams: List<Question> = emptyList()
}
