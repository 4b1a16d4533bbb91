/*
 * Builds the activity-retained component. It implements ActivityRetainedComponentBuilder, takes a
 * SavedStateHandleHolder from Hilt, and build() returns a new SingletonComponent over the app
 * component. Activity components are then built from that object.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public SavedStateHandleHolder serviceComponent;

    public ServiceComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.serviceComponent = holder;
        return this;
    }

    @Override
    public SingletonComponent build() {
        return new SingletonComponent(appComponent);
    }
}
