/*
 * Hides the player UI's controller group after a cancellable five-second delay.
 */
package app.theory.hilt

import app.ui.gone
import kotlinx.coroutines.delay

suspend fun delayShowController (fragment: CustomPlayerUi) {
    delay(5000)
    fragment.controllerGroup?.gone()
}
