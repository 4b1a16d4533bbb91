/*
 * Builds the pager from an empty attribute set and a five-page adapter whose pages are bare views.
 * It then checks that touch input gets nowhere while code can still change the page.
 */
package com.valmetor.mydmv.android.ui.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main screen's pager: pages change only from code, never by a swipe. */
@RunWith(RobolectricTestRunner::class)
class NonSwipeAbleViewPagerTest {

    private fun pager(): NonSwipeAbleViewPager {
        val attrs = Robolectric.buildAttributeSet().build()
        return NonSwipeAbleViewPager(RuntimeEnvironment.getApplication(), attrs).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = 5
                // Pages are keyed by the view itself, because instantiateItem returns the view it
                // adds, so identity is the match.
                override fun isViewFromObject(view: View, obj: Any) = view === obj
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    View(container.context).also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                    container.removeView(obj as View)
            }
        }
    }

    @Test
    fun swipesAreRefusedAndCodeMovesPages() {
        val pager = pager()
        val now = SystemClock.uptimeMillis()
        // A touch-down at x 100, y 10, with down time and event time both now and no meta state.
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 10f, 0)
        assertFalse(pager.onTouchEvent(down))
        assertFalse(pager.onInterceptTouchEvent(down))
        // Direction 1 asks about scrolling toward later pages. At page 0 of 5 there are four of
        // them, yet the pager must report false.
        assertFalse(pager.canScrollHorizontally(1))

        // Asks for a smooth scroll and expects currentItem to read 3 right after the call, with no
        // looper idling.
        pager.setCurrentItem(3, true)
        assertEquals(3, pager.currentItem)
    }
}
