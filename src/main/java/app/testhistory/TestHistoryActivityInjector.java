/*
 * Runs Hilt member injection for the test history activity once it has a context. The injected
 * flag lives on the activity and is set before injectTestHistory is called, so any later
 * context-available callback does nothing.
 */
package app.testhistory;

import android.content.Context;
import com.valmetor.mydmv.android.ui.test.history.Hilt_TestHistoryActivity;
import com.valmetor.mydmv.android.ui.test.history.TestHistoryActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Callback that injects the test history activity when its context is available.
 */
public final class TestHistoryActivityInjector implements OnContextAvailableListener {
    public final Hilt_TestHistoryActivity activity;

    public TestHistoryActivityInjector(Hilt_TestHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TestHistoryActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((TestHistoryComponentInjector) activity.generatedComponent()).injectTestHistory(
                    (TestHistoryActivity) activity);
        }
    }
}
