package app.di;

import app.reminder.ReminderReceiverInjector;

/**
 * Adds the setup step and reminder receiver injection.
 */
public abstract class AbstractActivityInjector implements Initializer, ReminderReceiverInjector, of.a_2.a_3, rf.c_2.a_2, rf.h_2.a_2, uf.a_2 {}
