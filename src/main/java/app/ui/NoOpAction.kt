/*
 * A single shared function object whose invoke returns at once and touches nothing.
 */
package app.ui

/**
 * Default keyboard-hidden action for setupHideKeyboard, which needs none.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
