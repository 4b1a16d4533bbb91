package app.testexam

import app.data.models.Question
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment

/**
 * Used as a callback that replaces the parent view model's exams with whatever list it is given.
 */
internal class QuestionListSetter(private val fragment: TestExamDetailParentFragment) : (List<Question>) -> Unit {

    override fun invoke(list: List<Question>) {
        fragment.testViewModel.exams = list
    }
}
