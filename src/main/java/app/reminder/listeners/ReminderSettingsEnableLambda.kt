/*
 * Click handler for ReminderExamFragment that turns the reminder off, records the current time as
 * the reminder time and then opens the onboarding paywall.
 */
package app.reminder.listeners

import android.view.View
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher.Condition
import com.valmetor.mydmv.android.ui.paywall.PaywallLauncher.Origin
import com.valmetor.mydmv.android.ui.reminder.ReminderExamFragment

class ReminderSettingsEnableLambda(private val fragment: ReminderExamFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.reminderViewModel.setReminderEnabled(false)
        fragment.reminderViewModel.setReminderTime(System.currentTimeMillis())
        // Nothing is shown when paywallDialog is null; otherwise the purchase flow starts with the
        // onboarding origin and condition, and the lambda passed last runs
        // ReminderPaywallDismissLambda.
        fragment.paywallDialog?.let { paywallLauncher ->
            (paywallLauncher.startPurchase(
                Origin.ONBOARDING.value,
                Condition.ONBOARDING,
                null,
                null,
                { ReminderPaywallDismissLambda(fragment).invoke() }
            ))
        }
    }
}
