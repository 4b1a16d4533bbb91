/*
 * Commits the license chosen in SelectLicenseFragment when Continue is clicked. It logs the chosen
 * name, copies the id and name into the fragment's view model and stores the id on the application
 * object. It then branches on the host activity. Under onboarding it logs the paywall step and
 * opens the reminder exam screen; under any other host it returns the choice as an OK result and
 * finishes.
 */
package app.license

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.ui.openActivity
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.ui.reminder.ReminderExamActivity
import com.valmetor.mydmv.android.ui.onboarding.OnboardingActivity

class ContinueClickHandler(private val fragment: SelectLicenseFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.vehicleName?.let {
            fragment.analyticsTracker?.logEventWithParam(
                "DMV_license_select",
                "license_condition",
                it,
            )
        }
        val vehicle = fragment.vehicleSelected
        fragment.viewModel.updateVehicleSelected(vehicle)
        fragment.viewModel.updateVehicleNameSelected(fragment.vehicleName)
        (fragment.activity?.application as? MyDMVApp)?.cachedToken = vehicle
        val activity = fragment.activity
        // A detached fragment has a null activity and skips both branches, so nothing is opened or
        // returned.
        if (activity is OnboardingActivity) {
            fragment.analyticsTracker?.logOnboardingView(AnalyticsTracker.OnboardingStep.ONBOARDING_PAYWALL.condition)
            activity.openActivity(ReminderExamActivity::class.java, OpenFromOnboardingExtra)
        } else if (activity != null) {
            activity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    // The "vehicle_selected" key is the same one the fragment reads its
                    // preselection from.
                    putExtras(
                        Bundle().apply {
                            putString(
                                "vehicle_selected",
                                vehicle
                            )
                            putString(
                                "vehicle_name_selected",
                                fragment.vehicleName
                            )
                        },
                    )
                })
            activity.finish()
        }
    }
}
