package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardPaddingListener(private val contentView: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        val height = contentView.height

        // A non-zero difference is taken as the height the keyboard covers; 1920 tall with a frame
        // bottom of 1100 gives 820.
        val keyboardHeight = height - rect.bottom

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
