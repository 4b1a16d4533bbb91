/*
 * A click handler that opens the app's store listing with an ACTION_VIEW intent built from the
 * package name.
 */
package app.courses

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * "Enjoying the app? Yes" opens the app's store page to rate it; a "No" goes to the support mail.
 */
class EnjoyingYesClickListener(private val fragment: CoursesFragment) : (View) -> Unit {
    override fun invoke(viewClicked: View) {
        // Nothing happens once the fragment is detached and activity is null.
        fragment.activity?.let { context ->
            try {
                // The URI is built from the running package name, so every build points at its own
                // listing. When no installed app handles the intent, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                )
            } catch (e: ActivityNotFoundException) {
                // No app can open the store page; nothing happens.
            }
        }
    }
}
