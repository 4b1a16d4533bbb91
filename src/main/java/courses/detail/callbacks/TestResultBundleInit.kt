/*
 * Fills the Bundle for TestExamResultActivity with the fragment's questions and category name, and
 * sets open_from_course to true.
 */
package courses.detail.callbacks

import android.os.Bundle
import app.data.models.Question
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2

internal class TestResultBundleInit(
	private val fragment: CourseDetailFragment2,
) : (Bundle) -> Unit {
	override fun invoke(bundle: Bundle) {
		val list = fragment.questions
		// A question list that is not an ArrayList is stored as null.
		bundle.putParcelableArrayList("list_test_exam", list as? ArrayList<Question>)
		val category = fragment.category
		bundle.putString("category_name", category?.name)
		bundle.putBoolean("open_from_course", true)
	}
}
