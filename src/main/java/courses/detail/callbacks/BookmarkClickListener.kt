/*
 * Flips the bookmark flag of the question on the pager's current page and swaps the icon to match.
 * It then saves the change by running BookmarkQuestionCoroutine on the view model's scope with the
 * IO dispatcher.
 */
package courses.detail.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookmarkClickListener(
    private val fragment: CourseDetailFragment2,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // getOrNull keeps an out-of-range page index, such as one before the questions load, from
        // throwing; the click then does nothing.
        val questionPager = fragment.questions.getOrNull(fragment.binding.viewPager.currentItem)
        if (questionPager != null) {
            if (questionPager.isBookmark) {
                fragment.binding.imgBookmark.setImageResource(R.drawable.ic_bookmark)
                questionPager.isBookmark = false
            } else {
                questionPager.isBookmark = true
                fragment.binding.imgBookmark.setImageResource(
                    R.drawable.ic_bookmark_selected
                )
            }
            // The flag and the icon change first on the main thread, and the save runs afterwards
            // on IO in viewModelScope, which is not tied to the view.
            fragment.courseDetailViewModel.viewModelScope.launch(Dispatchers.IO) {
                BookmarkQuestionCoroutine(fragment.courseDetailViewModel, questionPager).invoke(this)
            }
        }
    }
}
