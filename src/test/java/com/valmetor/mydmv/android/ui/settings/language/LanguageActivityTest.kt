/*
 * Robolectric test of LanguageActivity: choosing Spanish marks it, restarts MainActivity in a
 * cleared task with a Spanish locale and makes selectLocalized return its second argument, and
 * choosing English switches back.
 */
package com.valmetor.mydmv.android.ui.settings.language

import android.content.Intent
import android.os.Looper
import app.dialog.LanguageManager
import app.ui.selectLocalized
import com.valmetor.mydmv.android.TestBackend
import com.valmetor.mydmv.android.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The language screen stores the choice and the app starts again in it. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    @Test
    fun spanishIsStoredAndApplied() {
        LanguageManager.prefs = null // kept process-wide: drop the one of an earlier test's application
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // nothing chosen yet: English is checked and content shows in English
        assertNotNull(screen.binding.tvEnglish.compoundDrawables[2])
        assertNull(screen.binding.tvSpanish.compoundDrawables[2])
        // In English, selectLocalized returns its first argument.
        assertEquals("Road", selectLocalized("Road", "Camino"))
        assertEquals("en", screen.resources.configuration.locales[0].language)

        screen.binding.tvSpanish.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // Masking the flags shows that CLEAR_TASK is set, so the old task does not stay behind the
        // restart.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("es", main.resources.configuration.locales[0].language)
        assertEquals("Camino", selectLocalized("Road", "Camino"))
        // A new screen reads the stored choice back.
        val again = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertNotNull(again.binding.tvSpanish.compoundDrawables[2])

        again.binding.tvEnglish.performClick()
        // The switch back takes effect at once, with no looper run.
        assertEquals("Road", selectLocalized("Road", "Camino"))
    }
}
