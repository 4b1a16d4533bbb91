/*
 * A WebViewClient whose URL-loading override only forwards to the base WebViewClient, so loading
 * behaves as the default and subclasses cannot change it.
 */
package app.theory.hilt;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jetbrains.annotations.Nullable;

public final class DelegatingWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }
}
