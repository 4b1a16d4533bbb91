/*
 * Turns fragment results carrying the action-menu request key into a call of the given callback.
 */
package app.dialog2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class ActionMenuResultListener(
    val onActionClicked: (Boolean) -> Unit
) : FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        // Other request keys are ignored and always pass true.
        if (requestKey == "request_action_menu") {
            onActionClicked(true)
        }
    }
}
