/*
 * Listener that injects a `ReminderExamActivity` through its Hilt component the first time a
 * context becomes available to that activity.
 */
package app.reminder.listeners;

import android.content.Context;

import com.valmetor.mydmv.android.ui.reminder.Hilt_ReminderExamActivity;
import com.valmetor.mydmv.android.ui.reminder.ReminderExamActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ReminderExamActivityInjector implements OnContextAvailableListener {
    public final Hilt_ReminderExamActivity hiltActivity;

    public ReminderExamActivityInjector(Hilt_ReminderExamActivity hiltActivity) {
        this.hiltActivity = hiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_ReminderExamActivity activity = this.hiltActivity;
        // The activity's own `injected` flag is read and set here, so later context callbacks, or
        // any path that set the flag first, skip injection.
        if (!activity.injected) {
            activity.injected = true;
            ((ReminderExamActivityEntryPoint) activity.generatedComponent()).injectActivity((ReminderExamActivity) activity);
        }
    }
}
