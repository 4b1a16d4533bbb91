package app.reminder.listeners;

import com.valmetor.mydmv.android.ui.reminder.Hilt_ReminderExamActivity;
import com.valmetor.mydmv.android.ui.reminder.ReminderExamActivity;

import contextaware.InviteContainerListener;

/**
 * Runs the activity's injection when the context-available callback fires. Guarded so it happens
 * at most once.
 */
public final class ReminderExamActivityInjector implements InviteContainerListener {
    public final Hilt_ReminderExamActivity hiltActivity;

    public ReminderExamActivityInjector(Hilt_ReminderExamActivity hiltActivity) {
        this.hiltActivity = hiltActivity;
    }

    @Override
    public final void inject() {
        Hilt_ReminderExamActivity activity = this.hiltActivity;
        // The flag is set before injecting, so a repeat callback does nothing even if injection
        // throws.
        if (!activity.injected) {
            activity.injected = true;
            ((ReminderExamActivityEntryPoint) activity.generatedComponent()).injectActivity((ReminderExamActivity) activity);
        }
    }
}
