/*
 * Stores one ExamTest through the view model's DAO, with no thread switch of its own.
 */
package app.testexam

import app.data.models.ExamTest
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailViewModel

fun insertTest(viewModel: TestExamDetailViewModel, test: ExamTest) {
    viewModel.localRepository.dao.insertTest(test)
}
