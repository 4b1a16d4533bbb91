/*
 * Builds both URIs from the running app's package name and tries the market: scheme first. Only
 * when no activity handles it does ActivityNotFoundException switch to the https store page.
 */
package settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Opens the app's store page to rate it; without a store app, its web page.
 */
class RateUsClickListener(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val packageName = fragment.requireContext().packageName
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
