/*
 * Feeds a ViewPager2 with one TestExamDetailFragment per question, and the page count is the size
 * of the question list.
 */
package app.testexam

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.data.models.Question

class TestExamPagerAdapter(
    fragmentManager: Fragment,
    originalList: List<Question>
) : FragmentStateAdapter(fragmentManager) {

    /**
     * Holds the same list instance that was passed in, so getItemCount follows its size.
     */
    val items: List<Question> =  originalList

    val fragmentsByPosition = HashMap<Int, Fragment>()

    override fun getItemCount(): Int = items.size

    /**
     * Only the position is passed to the new fragment; the Question at that index is not handed
     * over here.
     */
    override fun createFragment(position: Int): Fragment = TestExamDetailFragment.newInstance(position)

}
