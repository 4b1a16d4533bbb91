/*
 * WebViewClient whose URL-override hook passes both nullable arguments straight to the base class,
 * leaving the decision to its default behavior.
 */
package web;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jetbrains.annotations.Nullable;

public final class UrlOverrideWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }
}
