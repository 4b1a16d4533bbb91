/*
 * A second stateless function object that runs the same imported extension on the
 * FragmentTransaction it receives.
 */
package app.result.listeners

import androidx.fragment.app.FragmentTransaction
import app.ui.setSlideInRightAnimation as applySystemInsets

object ApplyInsetsLambdaB : Function1<FragmentTransaction, Unit> {
    override fun invoke(event: FragmentTransaction) = event.applySystemInsets()
}
