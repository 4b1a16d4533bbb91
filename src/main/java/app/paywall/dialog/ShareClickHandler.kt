/*
 * Click listener that logs a referral-share event when a tracker is present. It then opens a
 * chooser to share the fragment's share text as plain text, with the app name as subject.
 */
package app.paywall.dialog

import android.content.Intent
import android.view.View
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendFragment

class ShareClickHandler(private val fragment: InviteFriendFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val tracker = fragment.analyticsTracker
        if (tracker != null) {
            tracker.logEvent("fba_referral_share")
        }
        // Any exception thrown while building or starting the chooser is swallowed, so the click
        // then has no visible effect.
        try {

            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(
                Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name)
            )
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT, fragment.binding.shareText.text
            )
            fragment.startActivity(
                Intent.createChooser(
                    sharingIntent, "choose one"
                )
            )
        } catch (e: Exception) {
        }
    }
}
