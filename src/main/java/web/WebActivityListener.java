/*
 * Context-available callback that injects its web activity once: it sets the activity's injected
 * flag, casts the generated component to WebActivityInjector and passes the activity cast to
 * WebActivity.
 */
package web;

import android.content.Context;
import com.valmetor.mydmv.android.ui.web.Hilt_WebActivity;
import com.valmetor.mydmv.android.ui.web.WebActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WebActivityListener implements OnContextAvailableListener {

    public final Hilt_WebActivity activity;

    public WebActivityListener(Hilt_WebActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, the first time this listener fires.
    @Override
    public final void onContextAvailable(Context context) {
        if (activity.injected == false) {
            // The flag is set before injecting, so any later callback skips injection; a component
            // that does not implement WebActivityInjector throws ClassCastException.
            activity.injected = true;
            WebActivityInjector injector =
                    (WebActivityInjector) activity.generatedComponent();
            WebActivity webActivity = (WebActivity) activity;
            injector.injectWebActivity(webActivity);
        }
    }
}
