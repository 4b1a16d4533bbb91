package app.dorvizo;

import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity;

/**
 * Implemented by the activity component to inject DorviZoActivity.
 */
public interface DorviZoActivityInjector {
    void injectDorviZoActivity(DorviZoActivity activity);
}
