/*
 * Each pick replaces the previous selection, and continue stays enabled afterwards because nothing
 * here turns it off.
 */
package app.stateselect

import app.data.models.State

/** A picked row becomes the selection and enables continue. */
internal class StateSelectedCallback(private val fragment: StateSelectFragment) : (State) -> Unit {
    override fun invoke(state: State) {
        fragment.selectedState = state
        fragment.binding.btnContinue.isEnabled = true
    }
}
