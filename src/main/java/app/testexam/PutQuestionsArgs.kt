/*
 * Stores the parent fragment's questions in a Bundle under "list_test_exam". The cast fails unless
 * questions is a non-null ArrayList.
 */
package app.testexam

import android.os.Bundle
import app.data.models.Question
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment

internal class PutQuestionsArgs(private val fragment: TestExamDetailParentFragment) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putParcelableArrayList("list_test_exam", fragment.questions as ArrayList<Question>)
    }
}
