package app.reminder.listeners;

import com.valmetor.mydmv.android.ui.reminder.ReminderExamActivity;

// Implemented by the generated component to inject ReminderExamActivity.
public interface ReminderExamActivityEntryPoint {
    /**
     * Receives the concrete activity, cast from its Hilt base class.
     */
    void injectActivity(ReminderExamActivity activity);
}
