/*
 * Applies the slide-in-right animation to each fragment transaction passed in.
 */
package app.testhistory

import androidx.fragment.app.FragmentTransaction
import app.ui.setSlideInRightAnimation

object WindowInsetsApplier : (FragmentTransaction) -> Unit {
    override fun invoke(event: FragmentTransaction) {
        event.setSlideInRightAnimation()
    }
}
