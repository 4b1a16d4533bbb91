/*
 * Shows terms of use, a privacy policy or HTML passed in by the caller in a WebView, picked by the
 * integer extra support_type. setupLayout sets the title for each case and hands a URL or an HTML
 * string to loadContent, which configures the WebView and loads it.
 */
package com.valmetor.mydmv.android.ui.web

import android.view.View
import android.widget.FrameLayout
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.databinding.ActivityWebviewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import app.ui.setOnDebouncedClickListener
import web.UrlOverrideWebViewClient as ContentWebViewClient

@AndroidEntryPoint
class WebActivity : Hilt_WebActivity() {

    private val binding by viewBinding(ActivityWebviewBinding::inflate)

    override fun getBannerContainer(): FrameLayout? = null

    override fun setupLayout() {
        setTransparentStatusBar()

        // A missing extra defaults to 1 (terms); a null intent gives null, and any value outside 1
        // to 3 loads nothing.
        val supportType = intent?.getIntExtra("support_type", 1)

        when (supportType) {
            1 -> {
                binding.tvTitle.text = getString(R.string.terms_of_use)
                loadContent(url = "https://vendor.example/terms")
            }
            2 -> {
                binding.tvTitle.text = getString(R.string.privacy_policy)
                loadContent(url = "https://vendor.example/privacy-policy")
            }
            3 -> {
                binding.tvTitle.text = ""
                binding.contentLayout.setBackgroundColor(getColor(R.color.colorWhite))
                loadContent(
                    content = intent?.getStringExtra("EXTRA_CONTENT")
                )
            }
        }

        binding.imgBack.setOnDebouncedClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Callers pass either url or content; with neither, the WebView is configured but stays empty.
     */
    private fun loadContent(url: String? = null, content: String? = null) {
        binding.webView.webViewClient = ContentWebViewClient()
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        url?.let { binding.webView.loadUrl(it) }
        content?.let {
            // With a null base URL the HTML is loaded under about:blank, so relative links in it
            // resolve against no site.
            binding.webView.loadDataWithBaseURL(
                null,
                it,
                "text/html",
                "UTF-8",
                null
            )
        }
    }
}
