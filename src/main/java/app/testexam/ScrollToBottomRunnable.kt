package app.testexam

import android.view.View

/**
 * When run, scrolls the fragment's scrollContent all the way to the bottom.
 */
internal class ScrollToBottomRunnable(private val fragment: TestExamDetailFragment) : Runnable {

    override fun run() {
        fragment.binding.scrollContent.fullScroll(View.FOCUS_DOWN)
    }
}
