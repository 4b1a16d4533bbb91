/*
 * Supplies a position callback that ignores any position it receives.
 */
package app.testhistory

object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(position: Int) {
    }
}
