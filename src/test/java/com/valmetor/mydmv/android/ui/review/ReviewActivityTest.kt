/*
 * Robolectric tests of the review screen. They store answered questions through the repository off
 * the main thread, launch ReviewActivity and read the percentage and name of each list row from
 * the RecyclerView. The first tab groups the shares by lesson and the second lists single
 * questions, while a paywall flag decides whether the upgrade banner shows.
 */
package com.valmetor.mydmv.android.ui.review

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.models.Question
import com.google.android.material.tabs.TabLayout
import com.valmetor.mydmv.android.CourseSteps.inBackground
import com.valmetor.mydmv.android.CourseSteps.launch
import com.valmetor.mydmv.android.CourseSteps.repository
import com.valmetor.mydmv.android.CourseSteps.returningUser
import com.valmetor.mydmv.android.CourseSteps.settle
import com.valmetor.mydmv.android.CourseSteps.settleUntil
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.paywall.PaywallFlags
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /**
     * Reads the given text view of each child attached to the list, so only rows that are laid out
     * are seen, not every adapter item.
     */
    private fun ReviewActivity.rows(id: Int): List<String> {
        val list = findViewById<RecyclerView>(R.id.recyclerViewReview)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    private fun ReviewActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** Tough lessons and questions ordered by their share of wrong answers; the upgrade banner for unpaid users. */
    @Test
    fun reviewOrdersByIncorrectShare() {
        val app = returningUser()
        inBackground {
            val repo = repository(app)
            // Shares of wrong answers: a1 1/4 = 25%, a2 2/2 = 100%, b1 2/3 = 66%, b2 0/3; per
            // lesson, Road Signs 3/6 = 50% and Safe Driving 2/6 = 33%.
            repo.saveQuestion(Question(id = "a1", idCategory = "A", nameCategory = "Road Signs", number = 1, numberOfTime = 4, numberIncorrectOfTime = 1))
            repo.saveQuestion(Question(id = "a2", idCategory = "A", nameCategory = "Road Signs", number = 2, numberOfTime = 2, numberIncorrectOfTime = 2))
            repo.saveQuestion(Question(id = "b1", idCategory = "B", nameCategory = "Safe Driving", number = 1, numberOfTime = 3, numberIncorrectOfTime = 2))
            repo.saveQuestion(Question(id = "b2", idCategory = "B", nameCategory = "Safe Driving", number = 2, numberOfTime = 3))
        }
        val review = launch(ReviewActivity::class.java)
        // The list fills only after loading, so the loopers run until rows appear.
        settleUntil { review.rows(R.id.titleText).isNotEmpty() }
        assertEquals(listOf("50%", "33%"), review.rows(R.id.titleText))
        assertEquals(listOf("Road Signs", "Safe Driving"), review.rows(R.id.bodyText))
        assertEquals(true, review.shown(R.id.btnUpgrade))

        review.findViewById<TabLayout>(R.id.tabReview).getTabAt(1)!!.select()
        settle(5)
        // b2, never answered wrongly, gets no row; 2/3 shows as 66%, so shares are rounded down.
        assertEquals(listOf("100%", "66%", "25%"), review.rows(R.id.titleText))
        assertEquals("Road Signs - question 2", review.rows(R.id.bodyText)[0])
    }

    /** Nothing answered yet shows the empty message; a paid user gets no upgrade banner. */
    @Test
    fun emptyReviewForPaidUser() {
        returningUser()
        // Marks the user as paid; it is set back at the end so later tests start unpaid.
        PaywallFlags.holder.get().ready = true
        val review = launch(ReviewActivity::class.java)
        assertEquals(true, review.shown(R.id.tvReviewMess))
        assertEquals(false, review.shown(R.id.btnUpgrade))
        PaywallFlags.holder.get().ready = false
    }
}
