/*
 * Default transaction block for replaceFragment; it changes nothing in the transaction.
 */
package app.ui

import androidx.fragment.app.FragmentTransaction

object NoOpFunction : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
    }
}
