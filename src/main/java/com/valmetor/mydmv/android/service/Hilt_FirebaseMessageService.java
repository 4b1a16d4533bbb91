/*
 * Base Firebase messaging service that creates its dependency component manager on first use. It
 * injects the concrete FirebaseMessageService once, in onCreate, before the platform onCreate
 * runs. componentManager() builds the manager, generatedComponent() reads the component through
 * it, and onCreate casts that component to ServiceInjector.
 */
package com.valmetor.mydmv.android.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.notification.ServiceInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FirebaseMessageService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;

    /** Lock used to protect updates to the {@code componentManager} field */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag limits injection to one call per instance, and injection always finishes before
        // super.onCreate().
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).injectFirebaseMessageService((FirebaseMessageService) this);
        }

        super.onCreate();
    }
}
