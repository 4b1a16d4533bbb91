/*
 * Starts the web screen once for each support type and checks its title and what its WebView was
 * given. Types 1 and 2 must show their string resource as the title and load a fixed URL, and type
 * 1 must also have a WebViewClient set. Type 3 must leave the title empty and load the passed HTML
 * as data. TestBackend.server is read once before any test, so whatever its first access does is
 * done before an activity starts.
 */
package com.valmetor.mydmv.android.ui.web

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.valmetor.mydmv.android.R
import com.valmetor.mydmv.android.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web screen for terms (1), privacy (2) and inline content (3). */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }

    /**
     * content defaults to null, so types 1 and 2 still carry an EXTRA_CONTENT extra, only with a
     * null value.
     */
    private fun open(type: Int, content: String? = null): WebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("support_type", type).putExtra("EXTRA_CONTENT", content)
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    @Test
    fun eachTypeShowsItsPage() {
        open(1).let {
            assertEquals(it.getString(R.string.terms_of_use), it.findViewById<TextView>(R.id.tvTitle)!!.text)
            val web = it.findViewById<WebView>(R.id.webView)!!
            // lastLoadedUrl is the argument of the WebView's latest loadUrl call, as the shadow
            // recorded it.
            assertEquals("https://vendor.example/terms", shadowOf(web).lastLoadedUrl)
            assertNotNull(web.webViewClient)
        }
        open(2).let {
            assertEquals(it.getString(R.string.privacy_policy), it.findViewById<TextView>(R.id.tvTitle)!!.text)
            assertEquals("https://vendor.example/privacy-policy", shadowOf(it.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
        }
        open(3, "<p>Stop at the line</p>").let {
            assertEquals("", it.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
            // The HTML must reach loadDataWithBaseURL unchanged.
            assertEquals("<p>Stop at the line</p>", shadowOf(it.findViewById<WebView>(R.id.webView)!!).lastLoadDataWithBaseURL.data)
        }
    }
}
