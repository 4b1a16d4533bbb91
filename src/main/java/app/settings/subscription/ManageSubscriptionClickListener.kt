/*
 * Click handler that sends a back press through the activity's dispatcher, so any registered back
 * callbacks handle it first.
 */
package app.settings.subscription

import android.view.View
import com.valmetor.mydmv.android.ui.settings.manage.ManageSubscriptionActivity

class ManageSubscriptionClickListener(
    private val activity: ManageSubscriptionActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
