package app.reminder.listeners

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher.Condition
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher.Origin
import com.valmetor.mydmv.android.ui.reminder.ReminderExamFragment

class ReminderSettingsSaveLambda(private val fragment: ReminderExamFragment) : (View) -> Unit {
    override fun invoke(it: View) { // Check if the user has already picked a date and time
        // skipChecked is true only after a time was picked in ReminderSettingsTimeListener.
        if (fragment.skipChecked) { // Save the switch state in the view model
            fragment.reminderViewModel.setReminderEnabled(fragment.binding.btnSwitch.isChecked)
            // With no paywallLauncher the state is still saved but nothing follows.
            fragment.paywallDialog?.let { paywallLauncher ->
                (paywallLauncher.startPurchase(
                    Origin.ONBOARDING.value,
                    Condition.ONBOARDING,
                    null,
                    null,
                    { ReminderPaywallLambda(fragment).invoke() }
                ))
            }
        } else { // Show the date and time picker
            fragment.showDatePicker()
        }
    }
}
