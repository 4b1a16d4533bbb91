package com.valmetor.mydmv.android.ui.test.detail

import androidx.lifecycle.viewModelScope
import app.ui.paywall.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.data.models.ExamTest
import app.data.models.Question
import app.testexam.insertQuestionsMission
import app.testexam.insertTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

    /** Stores a finished test in the Test table. */
    fun insertTest(test: ExamTest) = viewModelScope.launch(Dispatchers.IO) { insertTest(this@TestExamDetailViewModel, test) }

    /**
     * Stores the questions whose mission flag the test decided (new ones inserted, stored ones get
     * the flag), then runs [onDone] on the main thread.
     */
    fun insertListMission(questions: List<Question>, onDone: () -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        insertQuestionsMission(questions, this@TestExamDetailViewModel, questions.associate { it.id to it.isMission }, emptyList(), onDone)
    }
}
