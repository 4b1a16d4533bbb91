/*
 * Click handler that commits the fragment's selected state: it logs the state name, saves it
 * through the view model's local repository and stores it on the application object. Inside
 * onboarding it then shows the license screen on the back stack. Otherwise it returns the state to
 * the caller as an activity result and closes the activity.
 */
package app.stateselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.data.models.toStateSave
import app.license.SelectLicenseFragment
import app.ui.replaceFragment
import com.valmetor.mydmv.android.MyDMVApp
import com.valmetor.mydmv.android.ui.onboarding.OnboardingActivity

internal class ConfirmSelectionClick(
    private val fragment: StateSelectFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val selectedState = fragment.selectedState
        selectedState?.name?.let {
            fragment.analyticsTracker?.logEventWithParam("DMV_state_select", "state_condition", it)
        }
        // Runs even when no state is selected, in which case saveState receives null.
        fragment.viewModel.localRepository.saveState(fragment.selectedState?.toStateSave())
        (fragment.activity?.application as? MyDMVApp)?.appComponent = fragment.selectedState
        if (fragment.activity is OnboardingActivity) {
            fragment.analyticsTracker?.logOnboardingView(AnalyticsTracker.OnboardingStep.ONBOARDING_LICENSE.condition)
            (fragment.activity as OnboardingActivity).replaceFragment(
                SelectLicenseFragment().apply {
                    // The license screen gets an explicit null under "vehicle_selected".
                    arguments = bundleOf("vehicle_selected" to null)
                },
                addToBackStack = true,
                t = ScreenStateCallback
            )
        } else {
            fragment.activity?.let {
                val intent = Intent().apply {
                    val bundle = Bundle().apply {
                        putParcelable("state_selected", fragment.selectedState)
                    }
                    putExtras(bundle)
                }

                // The caller reads the chosen state from the "state_selected" extra of this OK
                // result.
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
    }
}
