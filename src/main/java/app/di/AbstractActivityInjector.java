package app.di;

import app.reminder.ReminderReceiverInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Adds the setup step and reminder receiver injection.
 */
public abstract class AbstractActivityInjector implements Initializer, ReminderReceiverInjector, FragmentGetContextFix.a_3, rf.c_2.a_2, rf.h_2.a_2, GeneratedComponent {}
