/*
 * Chains tour steps: each step's callback holds the following view, onShow does nothing, and
 * onHide shows next on activity. A null next ends the chain.
 */
package mainscreen

import android.app.Activity
import app.reveal.RevealableView
import app.reveal.ToggleCallback

/** Moves the app tour on: when step [index] is hidden, the next step (if any) is shown. */
class ShowcaseStepListener(
    val index: Int,
    val activity: Activity,
    val next: RevealableView?
) : ToggleCallback {
    override fun onShow() {}

    override fun onHide() {
        next?.show(activity)
    }
}
