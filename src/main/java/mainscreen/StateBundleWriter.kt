/*
 * Writes the activity's selected state and a select-screen type of 0 into a supplied bundle.
 */
package mainscreen

import android.os.Bundle
import com.valmetor.mydmv.android.ui.main.MainActivity

class StateBundleWriter(val activity: MainActivity) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putParcelable("state_selected", activity.selectedState)
        bundle.putInt("type_open_select_screen", 0)
    }
}
