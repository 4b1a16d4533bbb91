/*
 * Wraps the app.ui extension setSlideInRightAnimation, imported as applySystemInsets, in a
 * stateless function object that takes a FragmentTransaction.
 */
package app.result.listeners

import androidx.fragment.app.FragmentTransaction
import app.ui.setSlideInRightAnimation as applySystemInsets

object ApplyInsetsLambdaA : Function1<FragmentTransaction, Unit> {
    override fun invoke(event: FragmentTransaction) = event.applySystemInsets()
}
