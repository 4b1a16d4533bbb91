/*
 * Routes an activity result by kind. Kind 0 treats the target as a TheoryFragment and the result
 * as a Boolean, and downloads the handbook only when that Boolean is true. Any other kind passes
 * the ActivityResult to the target function.
 */
package app.theory.hilt

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valmetor.mydmv.android.ui.theory.TheoryFragment

class TheoryCallback(
    private val target: Any,
    private val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> { val b = target as TheoryFragment; val granted = result as Boolean; if (granted) b.downloadHandbook() }
            else -> { val b = target as (ActivityResult) -> Unit; val r = result as ActivityResult; b(r) }
        }
    }

}
