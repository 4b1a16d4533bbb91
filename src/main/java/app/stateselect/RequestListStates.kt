/*
 * Suspending callback that fills the fragment's state list from a response in ascending name
 * order. It defaults the selection to the first state when none is chosen, resets the adapter's
 * filtered items to the full list and enables the continue button.
 */
package app.stateselect

import api.response.StatesResponse
import app.data.models.State

internal class RequestListStates(private val fragment: StateSelectFragment) :
    suspend (StatesResponse) -> Unit {
    override suspend fun invoke(states: StatesResponse) {
        fragment.stateList.apply {
            clear()
            addAll(
                states.data
                    .sortedWith(NameComparator())
                    .reversed()
            )
            // If nothing is selected and the response holds no states, stateList[0] throws.
            if (fragment.selectedState == null) {
                fragment.selectedState = fragment.stateList[0]
                fragment.adapterState.selectedState = fragment.selectedState!!
            }
        }

        fragment.adapterState.run {
            filteredItems.run {
                clear()
                addAll(items)
            }
            notifyDataSetChanged()
        }
        fragment.binding.btnContinue.isEnabled = true
    }

    // Orders states by name, descending
    private class NameComparator : Comparator<State> {
        override fun compare(first: State, second: State): Int {
            return compareValues(second.name, first.name)
        }
    }
}
