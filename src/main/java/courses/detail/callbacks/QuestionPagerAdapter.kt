/*
 * Supplies one TestExamDetailFragment per question position; the list is used only for the page
 * count. Each new fragment replaces the one cached for its position in fragmentCache.
 */
package courses.detail.callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.data.models.Question
import app.testexam.TestExamDetailFragment

class QuestionPagerAdapter(
    fragmentManager: FragmentManager,
    private val questions: List<Question>,
) : FragmentStatePagerAdapter(fragmentManager) {

    private val fragmentCache = hashMapOf<Int, Fragment>()
    override fun getItem(position: Int): Fragment =
        TestExamDetailFragment.newInstance(index = position).apply {
            fragmentCache[position] = this
        }

    override fun getCount(): Int = questions.size

}
