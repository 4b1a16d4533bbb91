/*
 * Base Application class that owns the app-wide dependency component and runs one-time setup
 * before normal startup. The component manager creates an AppComponent from the application
 * context module, a DatabaseHolder and a ServiceHolder, and generatedComponent() returns it.
 * onCreate casts that component to Initializer and calls initialize() once, then calls the
 * platform onCreate.
 */
package com.valmetor.mydmv.android;

import android.app.Application;

import app.di.AppComponent;
import app.di.Initializer;
import app.network.DatabaseHolder;
import app.network.ServiceHolder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MyDMVApp extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    /**
     * The supplier is not run here; it is called only when the manager is first asked for the
     * component.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        /**
         * Builds the application component the first time the manager asks for it.
         */
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(Hilt_MyDMVApp.this), new DatabaseHolder(), new ServiceHolder());
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits initialize() to one call per instance, even if onCreate is entered
        // again.
        if (!this.injected) {
            this.injected = true;
            Initializer initializer = (Initializer) generatedComponent();
            MyDMVApp app = (MyDMVApp) this;
            initializer.initialize();
        }
        // Setup is done before this call, so the component is ready before the platform onCreate
        // runs.
        super.onCreate();
    }
}
