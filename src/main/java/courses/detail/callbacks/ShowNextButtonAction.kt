/*
 * Runs once the answer is stored. It shows the instructor group, sets the button text to
 * R.string.next, and flips isLoading, so the next click on NextQuestionClick takes the other
 * branch.
 */
package courses.detail.callbacks

import app.ui.SnackbarUtils
import com.valmetor.mydmv.android.databinding.FragmentCourseDetailBinding
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2

internal class ShowNextButtonAction(
	private val binding: FragmentCourseDetailBinding,
	private val fragment: CourseDetailFragment2,
) : () -> Unit {
	override fun invoke() {
		val group = binding.groupInstructor
		SnackbarUtils.setVisible(group)
		binding.btnNext.text = fragment.getString(R.string.next)
		fragment.isLoading = !fragment.isLoading
	}
}
