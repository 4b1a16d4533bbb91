/*
 * A Kotlin object, so one stateless instance serves every registration, and the granted-or-not
 * Boolean is dropped.
 */
package mainscreen

import androidx.activity.result.ActivityResultCallback

/** The notification-permission answer on the main screen: nothing follows from it here. */
object SelectCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {}
}
