/*
 * Reaches the field through fragment.binding on every call, so the field of the current view is
 * the one that loses focus.
 */
package app.stateselect

/** Once the keyboard is hidden by a touch outside the search field, the field loses focus. */
internal class HideKeyboardCallback(private val fragment: StateSelectFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.edtSearch.clearFocus()
    }
}
