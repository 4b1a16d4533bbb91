/*
 * Drives the main screen's Discuss tab under Robolectric against the shared TestBackend server
 * through one ordered scenario: the first page, paging to page 2, pull-to-refresh, switching the
 * sort order through the tag dialog, and opening a row's detail and coming back. Each step waits
 * with settle for an item count or a row text before it asserts. Later steps depend on the state
 * earlier ones leave, such as the page reached and the chosen order. Private RecyclerView and
 * SwipeRefreshLayout fields are read by reflection so the scroll and refresh listeners can be
 * called directly.
 */
package app.community2

import com.valmetor.mydmv.android.TestBackend.settle
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailActivity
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

/** The Discuss tab's community list, as the main screen opens it. */
@RunWith(RobolectricTestRunner::class)
class CommunityFragmentTest {
    companion object {
        /**
         * Reading TestBackend.server initializes the backend object before any test in this class
         * builds an activity.
         */
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /** The row at [position] once the list has laid it out. */
    private fun RecyclerView.row(position: Int): View {
        // findViewHolderForAdapterPosition stays null until the row has been laid out, so settle
        // polls for it and the !! below relies on that.
        settle { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.firstText(): String {
        // Scrolling to the top and draining the main looper lets the layout pass bind row 0 before
        // its text is read.
        scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        return row(0).findViewById<TextView>(R.id.tvContentDiscussion).text.toString()
    }

    @Test
    fun listsPagesSortsRefreshesAndOpensDetail() {
        // The language is stored before the activity is built, so the texts compared below, such
        // as the filter label, come out in English.
        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0).edit()
            .putString("language", "English").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(TabType.DISCUSS.ordinal)!!.select()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewDiscussion)
        // A first page holds 10 discussions.
        settle { list.adapter!!.itemCount == 10 }
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals("What does a red eight-sided sign mean?", list.firstText())

        // The end of the list loads page 2 of 2, once however often it scrolls there before page 2 arrives
        val scrollListeners = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }
        synchronized(TestBackend.server) { // the stand-in answers once this block is left
            // The scroll and the direct onScrolled call fire the load-more listener twice while
            // page 2 is held back, so a count of 12 rather than 14 at the next check shows the
            // second trigger was ignored.
            list.scrollToPosition(9)
            shadowOf(Looper.getMainLooper()).idle()
            (scrollListeners.get(list) as List<*>).filterIsInstance<LoadMoreScrollListener>().single().onScrolled(list, 0, 10)
        }
        settle { list.adapter!!.itemCount == 12 }
        assertEquals(12, list.adapter!!.itemCount)
        // CommunityFragment sits inside child fragment managers, so the tree is walked recursively
        // to find it.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertEquals(2, all(activity.supportFragmentManager).filterIsInstance<CommunityFragment>().single().page)

        // Pull to refresh starts over at page 1
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Calling the listener directly skips the pull gesture, so the refreshing flag is set by
        // hand.
        swipe.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle { list.adapter!!.itemCount == 10 }
        assertEquals(10, list.adapter!!.itemCount)

        // The filter offers the second order: newest discussions first
        activity.findViewById<TextView>(R.id.tvFilterDiscussion).performClick()
        // A condition that never holds makes settle run its whole wait, which lets the dialog's
        // fragment transaction commit.
        settle { false }
        val dialog = all(activity.supportFragmentManager).filterIsInstance<TagSelectFragment>().single()
        val tagList = dialog.binding.filterList
        // Row 1 is the second sort order; the label and first discussion checked next change with
        // it.
        tagList.row(1).performClick()
        settle { list.adapter!!.itemCount == 10 && list.firstText().startsWith("How far") }
        assertEquals("All time", activity.findViewById<TextView>(R.id.tvFilterDiscussion).text.toString())
        assertEquals("How far should you follow the car ahead in good weather?", list.firstText())

        // A row opens its discussion; coming back (after both pages were read) reloads the list from page 1
        list.scrollToPosition(9)
        // Loading page 2 again first means the drop back to 10 after returning shows a reload from
        // page 1.
        settle { list.adapter!!.itemCount == 12 }
        list.scrollToPosition(0)
        list.row(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommunityDetailActivity::class.java.name, started.component!!.className)
        // The discussion travels as a parcelable extra, and its id is that of the top row under
        // the new order.
        assertEquals("car-safety-1-ca", started.getParcelableExtra<app.data.models.QuestionDiscussion>("EXTRA_QUESTION_DISCUSSION")!!.id)
        // A RESULT_OK from the detail screen makes the list reload, which is what the check that
        // follows observes.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null)
        settle { false }
        assertEquals(10, list.adapter!!.itemCount)
    }
}
