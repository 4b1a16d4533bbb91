/*
 * Context-available listener that injects a TheoryActivity the first time its context exists,
 * setting the injected flag first so that later callbacks skip injection.
 */
package app.theory.hilt;

import android.content.Context;
import com.valmetor.mydmv.android.ui.theory.Hilt_TheoryActivity;
import com.valmetor.mydmv.android.ui.theory.TheoryActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class TheoryActivityContextListener implements OnContextAvailableListener {

    public final Hilt_TheoryActivity activity;

    public TheoryActivityContextListener(Hilt_TheoryActivity hiltActivity) {
        this.activity = hiltActivity;
    }
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TheoryActivity hiltActivity = activity;
        // The flag lives on the activity, so every listener attached to it shares the once-only
        // guard.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TheoryActivityInjector) hiltActivity.generatedComponent()).injectActivity((TheoryActivity) hiltActivity);
        }
    }
}
