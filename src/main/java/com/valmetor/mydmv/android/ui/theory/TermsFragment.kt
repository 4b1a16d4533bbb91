/*
 * Shows HTML held by the hosting TheoryActivity in a web view, with a back button. onViewCreated
 * configures the web view first and then loads the activity's htmlContent, so that text must be
 * set before this fragment's view is created.
 */
package com.valmetor.mydmv.android.ui.theory

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.theory.hilt.DelegatingWebViewClient
import app.theory.hilt.HiltTermsWebFragment
import app.theory.hilt.OnBackPressedClick
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.FragmentTermsWebViewBinding
import app.ui.setOnDebouncedClickListener as onDebouncedClick
import app.binding.fragmentViewBinding
import app.ui.paywall.BaseViewModel

class TermsFragment : HiltTermsWebFragment() {
    private val binding by fragmentViewBinding(FragmentTermsWebViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.webViewClient = DelegatingWebViewClient()
        binding.webView.settings.loadsImagesAutomatically = true
        // JavaScript is enabled so scripts inside the supplied HTML can run.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.windowBackground))
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        (activity as? TheoryActivity)?.htmlContent?.let {
            // The base and history URLs are null, and the string is read as UTF-8 HTML.
            binding.webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
        }
        // A debounced listener absorbs rapid repeated taps on the back image.
        binding.imgBack.onDebouncedClick(OnBackPressedClick(this))
    }

    /**
     * Supplies no view model to the base fragment.
     */
    override fun getViewModel(): BaseViewModel? = null

    companion object
}
