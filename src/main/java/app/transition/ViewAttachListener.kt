package app.transition

import android.view.View
import app.lifecycle.ViewStateTracker

/** Unregisters itself once [view] is attached and then hands the view to the tracker. */
class ViewAttachListener(private val view: View) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removed first so the tracker is notified only once, on the first attach.
        view.removeOnAttachStateChangeListener(this)
        ViewStateTracker.lifecycleTracker.handleAttached(view)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
