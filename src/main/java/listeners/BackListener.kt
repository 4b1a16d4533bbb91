/*
 * Sends a back press through the activity's OnBackPressedDispatcher, so any registered back
 * callbacks run before the default finish.
 */
package listeners

import android.view.View
import com.valmetor.mydmv.android.ui.settings.language.LanguageActivity

/**
 * Leaves the language screen with the language unchanged.
 */
class BackListener(private val activity: LanguageActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
