/*
 * Applies a test response to the fragment: it shuffles the questions, then builds and attaches a
 * pager adapter over them and shows the counter. When data is null, nothing changes.
 */
package courses.detail.callbacks

import com.valmetor.mydmv.android.R
import api.response.PastTestResponse
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2

class QuestionListLoader(
    private val fragment: CourseDetailFragment2,
) : suspend (PastTestResponse) -> Unit {

    override suspend fun invoke(response: PastTestResponse) {
        val data = response.data ?: return
        val binding = fragment.binding
        // The shuffle runs once, and the other callbacks index this same list by pager position.
        fragment.questions = data.shuffled()
        val pagerAdapter = QuestionPagerAdapter(
            fragment.childFragmentManager,
            fragment.questions
        )
        fragment.pagerAdapter = pagerAdapter
        binding.viewPager.adapter = pagerAdapter
        binding.tvNumber.text =
            fragment.getString(
                R.string.question_number,
                binding.viewPager.currentItem + 1,
                fragment.questions.size
            )
    }
}
