/*
 * Applies the slide-in-from-right animation to each fragment transaction it is invoked with.
 */
package app.stateselect

import androidx.fragment.app.FragmentTransaction
import app.ui.setSlideInRightAnimation

object ScreenStateCallback : ((FragmentTransaction) -> Unit) {
    override fun invoke(event: FragmentTransaction) = event.setSlideInRightAnimation()
}
