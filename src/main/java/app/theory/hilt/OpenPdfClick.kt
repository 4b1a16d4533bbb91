/*
 * Turns the fragment's handbook file into a content URI through FileProvider and offers it to a
 * chooser of PDF viewers.
 */
package app.theory.hilt

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.valmetor.mydmv.android.ui.theory.TheoryFragment

/** Opens the handbook PDF in an external viewer. */
class OpenPdfClick(private val fragment: TheoryFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // When handbookFile is null, uri stays null and the chooser still opens with no data.
        val uri = with(fragment) { handbookFile }?.let {
            FileProvider.getUriForFile(fragment.requireContext(), "com.valmetor.mydmv.android.provider", it)
        }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        // Without this flag the chosen viewer could not read the provider URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val finalIntent = Intent.createChooser(intent, "Open File")
        try {
            fragment.startActivity(finalIntent)
        } catch (_: ActivityNotFoundException) {
            // No app can open the file; ignored.
        }
    }
}
