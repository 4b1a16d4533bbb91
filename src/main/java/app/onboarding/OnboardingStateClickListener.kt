/*
 * Handles a tap on the onboarding state option. It records the ONBOARDING_STATE view first. Then,
 * only when the fragment's host is an OnboardingActivity, it swaps in StateSelectFragment with no
 * preselected state and slides it in from the right.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.stateselect.StateSelectFragment
import app.ui.replaceFragment
import com.valmetor.mydmv.android.ui.onboarding.LaunchFragment
import com.valmetor.mydmv.android.ui.onboarding.OnboardingActivity

class OnboardingStateClickListener(val onboardingFragment: LaunchFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val onboardingActivity: OnboardingActivity?
        onboardingFragment.analyticsTracker?.logOnboardingView(
            AnalyticsTracker.OnboardingStep.ONBOARDING_STATE.condition
        )

        val activity = onboardingFragment.getActivity()

        // A null host or a host of another type means only the analytics event is sent.
        if (activity !is OnboardingActivity) {
            onboardingActivity = null
        } else {
            onboardingActivity = activity
        }
        if (onboardingActivity != null) {
            val stateSelectFragment = StateSelectFragment()
            val bundle = Bundle()
            bundle.putParcelable("state_selected", null)
            stateSelectFragment.setArguments(bundle)
            replaceFragment(onboardingActivity, stateSelectFragment, true, OnboardingDialogCallback)
        }
    }
}
