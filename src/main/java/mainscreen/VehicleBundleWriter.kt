/*
 * Writes the activity's selected vehicle into a supplied bundle under the vehicle_selected key.
 */
package mainscreen

import android.os.Bundle
import com.valmetor.mydmv.android.ui.main.MainActivity

class VehicleBundleWriter(val activity: MainActivity) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("vehicle_selected", activity.selectedVehicle)
    }
}
