/*
 * A stateless no-op callback that TabSelectionListener passes as the toolbar title action.
 */
package mainscreen

object EmptyTitleAction : Function0<Unit> {
    override fun invoke() {}
}
