/*
 * Delegates to ViewBindings, so the result is null when no child has that id.
 */
package app.core

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a child view by id for hand-written bindings, as [ViewBindings.findChildViewById] does.
 */
object ChildViewFinder {
    fun <T : View> find(view: View, id: Int): T? = ViewBindings.findChildViewById(view, id)
}
