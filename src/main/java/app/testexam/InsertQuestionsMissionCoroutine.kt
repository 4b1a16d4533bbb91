/*
 * Writes questions and unlock states through the view model's DAO, then runs onDone on the main
 * thread.
 */
package app.testexam

import app.data.models.Question
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun insertQuestionsMission(
    questions: List<Question>,
    viewModel: TestExamDetailViewModel,
    listMission: Map<String, Boolean>,
    extraQuestions: List<Question>,
    onDone: () -> Unit
) {
    // Each write is skipped when its input is empty, so a call with all-empty collections only
    // triggers onDone.
    if (questions.isNotEmpty()) viewModel.localRepository.dao.insertQuestions(questions)
    if (listMission.isNotEmpty()) {
        viewModel.localRepository.dao.saveUnlockStates(listMission)
    }
    if (extraQuestions.isNotEmpty()) {
        viewModel.localRepository.dao.updateQuestions(extraQuestions)
    }
    // Switches to Dispatchers.Main so onDone can touch views; it runs only after all the DAO calls
    // have returned.
    withContext(Dispatchers.Main) { onDone() }
}
