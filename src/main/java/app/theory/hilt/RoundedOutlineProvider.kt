/*
 * The radius scales with screen density, so 8 dp becomes 24 px at density 3. The rounded rectangle
 * spans the target's current size from its top-left corner, and it clips only when clipToOutline
 * is set on the view.
 */
package app.theory.hilt

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips [view] to a rectangle with rounded corners (8 dp), the shape of the list's thumbnails. */
class RoundedOutlineProvider(private val view: View) : ViewOutlineProvider() {
    override fun getOutline(target: View, outline: Outline) {
        val radius = 8 * view.resources.displayMetrics.density
        outline.setRoundRect(0, 0, target.width, target.height, radius)
    }
}
