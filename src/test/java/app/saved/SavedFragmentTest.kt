/*
 * Checks the saved tab of MainActivity for a returning user. With an empty database it shows the
 * bookmark message; after two questions are written to Room, the bookmarked one is listed on the
 * first inner tab and the missed one on the second. Clicking a row opens TestExamResultActivity
 * with the question and the open_from_saved flag, and the missed panel opens
 * TestExamDetailActivity as a missed test holding the missed questions. The two extension helpers
 * look views up by id in the fragment's view, so they need that view created.
 */
package app.saved

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.models.ExamType2
import app.data.models.Question
import com.google.android.material.tabs.TabLayout
import com.valmetor.mydmv.android.CourseSteps.inBackground
import com.valmetor.mydmv.android.CourseSteps.launch
import com.valmetor.mydmv.android.CourseSteps.repository
import com.valmetor.mydmv.android.CourseSteps.returningUser
import com.valmetor.mydmv.android.CourseSteps.settle
import com.valmetor.mydmv.android.CourseSteps.settleUntil
import com.valmetor.mydmv.android.CourseSteps.started
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.result.TestExamResultActivity
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    private fun SavedFragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerviewQuestion)
    private fun SavedFragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    /** The saved tab lists bookmarked and missed questions from Room and opens them. */
    @Test
    fun savedTabListsBookmarkedAndMissedQuestions() {
        val app = returningUser()
        val main = launch(MainActivity::class.java)
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle(5)
        // SavedFragment sits inside another fragment, so the search flattens each top fragment's
        // child fragments and requires exactly one match.
        val saved = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SavedFragment>().single()
        assertTrue(saved.shown(R.id.tvMessBookmark))

        // Both writes run on a joined background thread because Room rejects main-thread writes.
        // q1 is only bookmarked, and q2 is only missed, with one wrong answer in one try.
        inBackground {
            repository(app).saveQuestion(Question(id = "q1", content = "What does a red eight-sided sign mean?", nameCategory = "Road Signs", isBookmark = true))
            repository(app).saveQuestion(Question(id = "q2", content = "Who goes first at a four-way stop?", nameCategory = "Rules of the Road", isMission = true, numberOfTime = 1, numberIncorrectOfTime = 1))
        }
        // The list fills from a Room observer, so the wait ends on the first bound row. Only q1
        // belongs to the bookmark tab, hence one child.
        settleUntil { saved.list().childCount > 0 }
        assertEquals(1, saved.list().childCount)
        assertEquals("What does a red eight-sided sign mean?", saved.list().getChildAt(0).findViewById<TextView>(R.id.tvQuestion).text.toString())
        saved.list().getChildAt(0).performClick()
        settle(5)
        val opened = started(main)!!
        assertEquals(TestExamResultActivity::class.java.name, opened.component!!.className)
        assertEquals("q1", opened.getParcelableExtra<Question>("question")!!.id)
        assertTrue(opened.getBooleanExtra("open_from_saved", false))

        // Inner tab 1 lists missed questions, so its first row is q2 and the missed test panel
        // becomes visible.
        saved.requireView().findViewById<TabLayout>(R.id.tabSaved).getTabAt(1)!!.select()
        settle(5)
        assertEquals("Who goes first at a four-way stop?", saved.list().getChildAt(0).findViewById<TextView>(R.id.tvQuestion).text.toString())
        assertTrue(saved.shown(R.id.viewMissed))
        saved.requireView().findViewById<View>(R.id.viewMissed).performClick()
        settle(5)
        val test = started(main)!!
        assertEquals(TestExamDetailActivity::class.java.name, test.component!!.className)
        // The detail screen receives the missed test type id, and list_exam holds only q2.
        assertEquals(ExamType2.MISSED_TEST.id, test.getIntExtra("id_type_exam", -1))
        assertEquals(listOf("q2"), test.getParcelableArrayListExtra<Question>("list_exam")!!.map { it.id })
    }
}
