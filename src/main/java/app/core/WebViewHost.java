/*
 * Declares the full surface a web-view host offers its callers: page loading and navigation,
 * script bridges and handlers, WebView settings toggles, lifecycle and state queries, and view
 * geometry. Many signatures repeat those of android WebView and View, and getWebView hands out the
 * WebView type itself.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import client.ClientEvents;
import host.HostConfig;
import host.HostListener;
import overlay.ShareIntent;
import wrapper.ClientHandle;

/**
 * Extends fourteen interfaces, so an implementation must also supply every method they declare
 * beyond those listed here.
 */
public interface WebViewHost extends ClientEvents, HostEventSource, WebContentHost, MessageListener, PageLoadListener, ViewAttachable, ScriptReceiver, VisibilityListener, ClientHost, HostListener, ViewSource, ActivityHost, ContextHost, BackgroundTarget {
   boolean canGoBack();

   TitleListener getTitleListener();

   boolean isReady();

   void notifyApp();

   void reload();

   void destroy();

   void storeValue(String key, String value);

   void stopLoading();

   void onPrepared();

   void setScrollbarStyle(int style);

   void prepare();

   void clearCache();

   void setOrientation(int orientation);

   void setErrorStore(ShareIntent store);

   @Override
   void registerHandler(String name, MessageHandler handler);

   ShareIntent getSettingsBridge();

   void setCredentialStore(ShareIntent store);

   void setNavigationListener(PageObserver observer);

   void setTitleListener(TitleListener listener);

   void goBack();

   @Override
   Renderer getRenderer();

   void onDetach();

   void setJavaScriptCanOpenWindows(boolean enabled);

   void setHorizontalScrollEnabled(boolean enabled);

   ChromeState getChromeState();

   void onPause();

   void pauseTimers();

   ClientHandle getClientHandle();

   void onAttach();

   void setOnClickListener(View.OnClickListener listener);

   @Override
   ResponseInfo getTracker();

   void setLoadListener(LoadListener listener);

   void setJavaScriptEnabled(boolean enabled);

   UrlHistory getUrlHistory();

   String getCurrentUrl();

   @Override
   ViewState getWebViewState();

   void setCacheEnabled(boolean enabled);

   void loadUrl(String url);

   @Override
   SessionState getSessionState();

   void addEventFilter(String name, EventFilter filter);

   /**
    * Parameters follow android WebView.loadData: content string, MIME type, then encoding.
    */
   void loadData(String data, String mimeType, String encoding);

   ViewGroup.LayoutParams getLayoutParams();

   void onResume();

   /**
    * Parameter order matches android WebView.loadDataWithBaseURL, with the history URL last.
    */
   void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

   void evaluateScript(String name, ScriptCallback callback);

   void setAllowFileAccess(boolean enabled);

   @Override
   Navigator getNavigator();

   void setResourceHandler(ResourceState state);

   @Override
   void setNavigatorListener(Navigator navigator);

   void setWebViewClient(WebViewClient client);

   PageObserver getCookieStore();

   ResourceState getDownloadState();

   @Override
   ScrollListener getScrollListener();

   void setOnTouchListener(View.OnTouchListener listener);

   void setDownloadHandler(ResponseInfo info, SessionState state);

   void setVerticalScrollEnabled(boolean enabled);

   void setWebChromeClient(WebChromeClient client);

   void setPageListener(ViewState state);

   boolean handleKeyEvent(boolean flag, int code);

   void addJavascriptInterface(String name, ScriptCallback callback);

   boolean isDestroyed();

   boolean isPaused();

   boolean isLoading();

   boolean isDisplayed();

   boolean isActive();

   ShareIntent getOverlayBridge();

   @Override
   View getView();

   void setBaseContext(Context context);

   @Override
   Activity getActivity();

   @Override
   Context getContext();

   int getHeight();

   /**
    * Follows the contract of android View.getLocationOnScreen, which writes x and y into the first
    * two elements of the caller's array, so the array needs at least two slots.
    */
   void getLocationOnScreen(int[] location);

   int getMeasuredHeight();

   int getMeasuredWidth();

   ViewParent getParent();

   int getWidth();

   boolean isAttachedToWindow();

   @Override
   HostConfig getHostConfig();

   WebViewClient getWebViewClient();

   @Override
   SdkInfo getSdkInfo();

   /**
    * Like View.measure, this takes encoded MeasureSpec values and returns nothing; the outcome is
    * read through getMeasuredWidth and getMeasuredHeight.
    */
   void measure(int widthSpec, int heightSpec);

   WebView getWebView();

   Context getBaseContext();

   @Override
   void setBackgroundColor(int color);
}
