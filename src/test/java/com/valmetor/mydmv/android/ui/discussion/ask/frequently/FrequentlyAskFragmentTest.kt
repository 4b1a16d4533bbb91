/*
 * Checks that the FAQ screen, reached from the question row on the Ask tab, lists the backend's
 * three questions with the right title and answer in its first row. The test steers MainActivity
 * to the Discuss tab and its Ask sub-tab, clicks the question row and catches the intent it
 * starts. It then builds the FAQ activity from that intent. settle polls at each step until the
 * started intent or the list is ready.
 */
package com.valmetor.mydmv.android.ui.discussion.ask.frequently

import com.valmetor.mydmv.android.TestBackend.settle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.main.MainActivity
import mainscreen.TabType
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The FAQ, opened from the Ask tab's question row, lists the backend's questions. */
@RunWith(RobolectricTestRunner::class)
class FrequentlyAskFragmentTest {
    companion object {
        /**
         * Reads TestBackend.server once before the test, so its setup happens before MainActivity
         * is built.
         */
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /** The row at [position] once the list has laid it out. */
    private fun RecyclerView.row(position: Int): View {
        // Waits until the RecyclerView has bound a holder for the position, so the non-null
        // assertion below holds.
        settle { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsTheQuestions() {
        // Stores English as the language, the language of the expected strings; commit writes it
        // synchronously before MainActivity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0).edit()
            .putString("language", "English").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(TabType.DISCUSS.ordinal)!!.select()
        main.findViewById<TabLayout>(R.id.tabDiscussion).getTabAt(1)!!.select()
        // A never-true condition turns settle into a plain wait for the tab switch to finish.
        settle { false }
        main.findViewById<View>(R.id.viewQuestion).performClick()
        var started: android.content.Intent? = null
        // Each poll takes the next started intent and stops at the first one aimed at the FAQ
        // activity, so any earlier starts are skipped.
        settle {
            started = shadowOf(main).nextStartedActivity
            started?.component?.className == FrequentlyAskActivity::class.java.name
        }
        val faq = Robolectric.buildActivity(FrequentlyAskActivity::class.java, started).setup().get()
        val list = faq.findViewById<RecyclerView>(R.id.recyclerViewAsk)
        // Waits for all three questions the backend serves, not just for the adapter to exist.
        settle { list.adapter?.itemCount == 3 }
        assertEquals(3, list.adapter!!.itemCount)
        val row = list.row(0)
        assertEquals("How many questions are on the test?", row.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("It depends on your state; the simulator uses the same number.",
            row.findViewById<TextView>(R.id.subtitleText).text.toString())
    }
}
