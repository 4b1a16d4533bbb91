/*
 * Injection contract a generated component is cast to, taking the web activity.
 */
package web;

import com.valmetor.mydmv.android.ui.web.WebActivity;

public interface WebActivityInjector {
    void injectWebActivity(WebActivity activity);
}
