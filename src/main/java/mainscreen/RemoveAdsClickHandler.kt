/*
 * Click handler that logs an analytics event and then shows the remove-ads dialog on the
 * activity's fragment manager, tagged with the dialog's class name.
 */
package mainscreen

import app.analytics.AnalyticsTracker
import android.view.View
import com.valmetor.mydmv.android.ui.main.MainActivity
import app.paywall.dialog.RemoveAdsDialog

class RemoveAdsClickHandler(val activity: MainActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        AnalyticsTracker.getInstance(activity).logEvent2("Astra_remove_ads_click")
        RemoveAdsDialog().show(activity.supportFragmentManager, RemoveAdsDialog::class.java.simpleName)
    }
}
