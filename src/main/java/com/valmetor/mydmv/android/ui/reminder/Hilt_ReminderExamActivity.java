/*
 * Base for the exam reminder activity. It uses the container layout and registers
 * ReminderExamActivityInjector as the context-available listener. inject() casts the component to
 * ReminderExamActivityEntryPoint and injects ReminderExamActivity.
 */
package com.valmetor.mydmv.android.ui.reminder;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import app.reminder.listeners.ReminderExamActivityEntryPoint;
import app.reminder.listeners.ReminderExamActivityInjector;

public abstract class Hilt_ReminderExamActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_ReminderExamActivity() {
        super(R.layout.activity_container);
        // The listener is registered in the constructor, so it exists before the context becomes
        // available.
        addOnContextAvailableListener(new ReminderExamActivityInjector(this));
    }

    @Override
    public final void inject() {
        // The flag limits injection to a single call per instance.
        if (!injected) {
            injected = true;
            ((ReminderExamActivityEntryPoint) generatedComponent()).injectActivity((ReminderExamActivity) this);
        }
    }
}
