/*
 * A touch listener that clears focus in the activity window, hides the keyboard and runs the
 * callback; it returns false, so the touch is not consumed.
 */
package app.ui

import android.app.Activity
import android.view.MotionEvent
import android.view.View

class KeyboardHideTouchListener(
    private val activity: Activity,
    private val view: View,
    private val onHideKeyboard: () -> Unit
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        activity.window.decorView.clearFocus()
        activity.hideKeyboard(this.view)
        onHideKeyboard()
        return false
    }
}
