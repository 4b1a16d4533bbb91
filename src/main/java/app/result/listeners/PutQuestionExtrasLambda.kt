/*
 * Fills a Bundle with the fragment's current question under name_question and its category under
 * name_category. Whatever reads the bundle must use these same keys.
 */
package app.result.listeners

import android.os.Bundle
import com.valmetor.mydmv.android.ui.result.TestExamResultChildFragment

class PutQuestionExtrasLambda(private val resultFragment: TestExamResultChildFragment
) : Function1<Bundle, Unit> {
    override fun invoke(b: Bundle) {
        b.putParcelable("name_question", resultFragment.testExamData)
        // Both values are null when there is no current question.
        b.putString("name_category", resultFragment.testExamData?.nameCategory)
    }
}
