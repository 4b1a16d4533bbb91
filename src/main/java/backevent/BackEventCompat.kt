package backevent

import android.window.BackEvent

/**
 * Touch position, progress and swipe edge of a back gesture, copied from a platform [BackEvent].
 */
class BackEventCompat
/**
 * All four values are read once when the object is built, so later changes to the BackEvent are
 * not reflected.
 */
constructor(backEvent: BackEvent
) {

    /**
     * X coordinate of the touch point.
     */
    val touchX: Float

    /**
     * Y coordinate of the touch point.
     */
    val touchY: Float

    /**
     * How far along the back gesture is.
     */
    val progress: Float

    /**
     * Screen edge that the swipe starts from.
     */
    val swipeEdge: Int

    init {
        touchX = BackEventAccess.touchX(backEvent)
        touchY = BackEventAccess.touchY(backEvent)
        progress = BackEventAccess.progress(backEvent)
        swipeEdge = BackEventAccess.swipeEdge(backEvent)
    }

    override fun toString(): String {
        return ("BackEventCompat{"
                + "touchX=" + touchX
                + ", touchY=" + touchY
                + ", progress=" + progress
                + ", swipeEdge=" + swipeEdge
                + '}')
    }
}
