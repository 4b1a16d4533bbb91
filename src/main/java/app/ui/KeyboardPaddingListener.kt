package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardPaddingListener(private val contentView: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        val location = IntArray(2)
        contentView.getLocationOnScreen(location)
        val height = location[1] + contentView.height

        // A positive difference between the view's bottom on screen and the frame bottom is taken as
        // the height the keyboard covers; a bottom at 1920 with a frame bottom of 1100 gives 820.
        val keyboardHeight = (height - rect.bottom).coerceAtLeast(0)

        if (keyboardHeight != 0) {
            // keyboard visible — padding to content view amount of that height
            if (contentView.paddingBottom != keyboardHeight) {
                contentView.setPadding(0, 0, 0, keyboardHeight)
            }
        } else {
            // keyboard hidden — reset padding
            if (contentView.paddingBottom != 0) {
                contentView.setPadding(0, 0, 0, 0)
            }
        }
    }
}
