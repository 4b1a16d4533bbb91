/*
 * Starts a plain-text send intent with a fixed support recipient from the hosting activity; when
 * the fragment is detached, the tap does nothing.
 */
package app.courses

import android.content.Intent
import android.view.View

class SupportEmailClickListener(private val fragment: CoursesFragment) : (View) -> Unit {
    override fun invoke(viewClicked: View) {
        fragment.activity?.let { context ->
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            context.startActivity(intent)
        }
    }
}
