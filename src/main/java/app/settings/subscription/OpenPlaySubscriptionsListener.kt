/*
 * Click handler that builds a store subscriptions URL from the activity's plan name and a fixed
 * package, then opens it with a view intent.
 */
package app.settings.subscription

import android.content.Intent
import android.net.Uri
import android.view.View
import com.valmetor.mydmv.android.ui.settings.manage.ManageSubscriptionActivity

class OpenPlaySubscriptionsListener(
    private val activity: ManageSubscriptionActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        val sub = StringBuilder()
        sub.append("https://play.google.com/store/account/subscriptions?sku=")
        // The plan name is appended as is, without URL encoding, as the sku value.
        sub.append(activity.planName)
        sub.append("&")
        sub.append("package=com.valmetor.mydmv.android")
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(sub.toString())
        )
        activity.startActivity(intent)
    }
}
