/*
 * Scores the finished course, stores the percentage and an app component id on the fragment's
 * category, and then saves that category on the view model's IO scope. Once the save is done,
 * OpenResultAction logs an analytics event and opens the result screen.
 */
package courses.detail.callbacks

import androidx.lifecycle.viewModelScope
import app.ui.startActivitySlideRight
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2
import com.valmetor.mydmv.android.ui.result.TestExamResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CourseFinishCoroutine(
	private val fragment: CourseDetailFragment2,
) {
	operator fun invoke() {
		// A question counts as correct only when positionAnswer converts to an index that exists
		// in answers and that answer is marked correct.
		val correctList = fragment.questions.filter { q ->
			val idx = q.positionAnswer?.toInt()
			(idx != null && q.answers?.getOrNull(idx)?.isCorrect == true)
		}
		val correctCount = correctList.size
		val total = fragment.questions.size
		fragment.category?.let { cat ->
			val percent = ((correctCount * 100) / total).toInt()
			cat.percentComplete = percent
		}

		fragment.category?.let { cat ->
			val app = fragment.activity?.application as? MyDMVApp
			val id = app?.appComponent?.id ?: ""
			cat.state = id
		}

		val vm = fragment.courseDetailViewModel
		val cat = fragment.category
		val onComplete = OpenResultAction(fragment)
		// With no category, nothing is saved and the result screen never opens.
		if (cat != null) {
			vm.viewModelScope.launch(
				Dispatchers.IO,
				block = CourseCategoryCoroutine(vm, cat, onComplete),
			)
		}
	}

	class OpenResultAction(
		private val f: CourseDetailFragment2,
	) : () -> Unit {
		override fun invoke() {
			f.analyticsTracker?.let { ad ->
				val conditionString = f.category?.name
				if (conditionString != null) {
					ad.logEventWithParam(
						"DMV_result_detail",
						"category_condition",
						conditionString,
					)
				}
			}
			// A detached fragment stops here, but the analytics event has already been logged.
			val act = f.activity ?: return
			startActivitySlideRight(
				act,
				TestExamResultActivity::class.java,
				TestResultBundleInit(f),
			)
		}
	}
}
