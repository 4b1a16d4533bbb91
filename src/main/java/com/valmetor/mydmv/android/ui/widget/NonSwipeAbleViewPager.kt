/*
 * Pages a ViewPager only from code: user swipes are ignored and every page change jumps straight
 * to the target page without animation.
 */
package com.valmetor.mydmv.android.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

@SuppressLint("ClickableViewAccessibility")
class NonSwipeAbleViewPager : ViewPager {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }

    // Page changes never animate.
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, false)
    }

    /**
     * Returning false from both touch hooks means swipes are neither consumed nor intercepted, so
     * touches still reach the views inside each page.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
