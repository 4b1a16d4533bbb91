/*
 * Shows a language settings screen that puts a blue check icon beside the saved language and wires
 * the back, English and Spanish rows to click listeners. The saved value is read from the view
 * model's local repository preferences, and setupLayout does all of this work.
 */
package com.valmetor.mydmv.android.ui.settings.language

import androidx.activity.viewModels
import com.valmetor.mydmv.android.databinding.ActivityLanguageBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import app.ui.setOnDebouncedClickListener
import listeners.BackListener
import listeners.EnglishListener
import listeners.SpanishListener

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity() {
    val viewModel: LanguageViewModel by viewModels()
    val binding: ActivityLanguageBinding by viewBinding(ActivityLanguageBinding::inflate)
    override fun getBannerContainer(): android.widget.FrameLayout? = null

    override fun setupLayout() {
        // Mark the stored language as checked; anything other than Spanish counts as English
        val currentLanguage = viewModel.localRepository.prefs.getString("language", null)
        when(currentLanguage){
            "Spanish" -> binding.tvSpanish.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.core.content.ContextCompat.getDrawable(this@LanguageActivity, com.valmetor.mydmv.android.R.drawable.ic_checked_blue), null)
            else -> binding.tvEnglish.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.core.content.ContextCompat.getDrawable(this@LanguageActivity, com.valmetor.mydmv.android.R.drawable.ic_checked_blue), null)
        }

        binding.imgBack.setOnDebouncedClickListener(BackListener(this@LanguageActivity))
        // Each listener is given this activity, so what a tap does is decided inside the listener
        // classes.
        binding.tvEnglish.setOnDebouncedClickListener(EnglishListener(this@LanguageActivity))
        binding.tvSpanish.setOnDebouncedClickListener(SpanishListener(this@LanguageActivity))
    }
}
