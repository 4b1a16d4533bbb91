/*
 * Fills the result Bundle with the given percent, pass and fail counts and the category name. The
 * name is stored as null when the fragment has no category.
 */
package courses.detail.callbacks

import android.os.Bundle
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2

internal class ResultBundleInit(
	private val percentComplete: Int,
	private val numberPass: Int,
	private val numberFail: Int,
	private val fragment: CourseDetailFragment2,
) : (Bundle) -> Unit {
	override fun invoke(bundle: Bundle) {
		bundle.putInt("percent_complete", percentComplete)
		bundle.putInt("number_pass", numberPass)
		bundle.putInt("number_fail", numberFail)
		bundle.putString("category_condition", fragment.category?.name)
	}
}
