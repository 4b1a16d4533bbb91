/*
 * Click handlers, one per language: EnglishListener and SpanishListener only fix the stored
 * string, and the shared invoke saves it and restarts the task.
 */
package listeners

import android.content.Intent
import android.view.View
import com.valmetor.mydmv.android.ui.main.MainActivity
import com.valmetor.mydmv.android.ui.settings.language.LanguageActivity

/**
 * Stores [language] as the "language" preference and starts the app again on the main screen, so
 * every screen is built with it (BaseActivity.attachBaseContext).
 */
open class LanguageListener(private val activity: LanguageActivity, private val language: String) : (View) -> Unit {
    override fun invoke(view: View) {
        // commit() writes synchronously, so the new value is stored before the restarted screens
        // read it.
        activity.viewModel.localRepository.prefs.edit().putString("language", language).commit()
        // NEW_TASK together with CLEAR_TASK ends every activity in the task, so no screen built
        // with the old language stays on the back stack.
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}

/** Chooses English. */
class EnglishListener(activity: LanguageActivity) : LanguageListener(activity, "English")

/** Chooses Spanish. */
class SpanishListener(activity: LanguageActivity) : LanguageListener(activity, "Spanish")
