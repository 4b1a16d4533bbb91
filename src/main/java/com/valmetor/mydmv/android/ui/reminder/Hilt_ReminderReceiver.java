/*
 * Base broadcast receiver that does its injection on the first onReceive. It gets the Application
 * from the context and rejects one that does not hold a dependency component. It then casts that
 * component to ReminderReceiverInjector and calls injectReminderReceiver().
 */
package com.valmetor.mydmv.android.ui.reminder;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.reminder.ReminderReceiverInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.Contexts;

public abstract class Hilt_ReminderReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;

    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking on the volatile flag: later broadcasts skip the lock, and the
        // second check inside the lock stops two concurrent calls from both injecting.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    Application application = Contexts.getApplication(context.getApplicationContext());
                    boolean isHiltApplication = application instanceof GeneratedComponentManagerHolder;
                    Object[] args = {application.getClass()};
                    if (!isHiltApplication) {
                        // Fails fast with an IllegalArgumentException that names the application
                        // class when the Application does not hold a component.
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                                args));
                    }
                    ReminderReceiverInjector injector = (ReminderReceiverInjector) ((GeneratedComponentManagerHolder) application).generatedComponent();
                    ReminderReceiver receiver = (ReminderReceiver) this;
                    injector.injectReminderReceiver();
                    // The flag is set only after injection succeeds. If the cast or the exception
                    // above stops the call, the flag stays false and the next broadcast tries
                    // again.
                    injected = true;
                }
            }
        }
    }
}
