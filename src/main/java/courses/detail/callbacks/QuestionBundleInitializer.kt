/*
 * Puts the question on the pager's current page and the category name into a bundle; either one
 * can be null, for example when the page index is out of range.
 */
package courses.detail.callbacks

import android.os.Bundle
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2

class QuestionBundleInitializer(
    private val fragment: CourseDetailFragment2,
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putParcelable(
            "name_question",
            fragment.questions.getOrNull(fragment.binding.viewPager.currentItem)
        )
        bundle.putString(
            "name_category",
            fragment.category?.name
        )
    }
}
