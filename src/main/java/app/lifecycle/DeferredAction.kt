/*
 * A Runnable whose behaviour is chosen by kind: kind 0 shows the soft keyboard for a target View,
 * kind 1 throws, and any other kind clears isShowing on a target AppCache. The target's type must
 * match the kind, or the cast in that branch throws ClassCastException.
 */
package app.lifecycle

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dialog.AppCache
import kotlin.jvm.internal.Intrinsics

private const val KIND_SHOW_KEYBOARD = 0
private const val KIND_DETACHED = 1

class DeferredAction(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            KIND_SHOW_KEYBOARD -> {
                val view = target as View
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                // Flag 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
                imm.showSoftInput(view, 0)
            }
            KIND_DETACHED -> {
                Intrinsics.checkNotNull(target)
                // Running this action is always an error
                throw NullPointerException()
            }
            else -> {
                // This is the branch taken for every kind other than 0 and 1.
                val cache = target as AppCache
                cache.isShowing = false
            }
        }
    }
}
