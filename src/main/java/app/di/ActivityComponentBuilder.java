/*
 * Builder Hilt calls to create an activity component: activity(...) takes the activity, and each
 * build() returns a new ActivityInjector that shares this builder's app component and retained
 * component.
 */
package app.di;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public Activity activity;
    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;

    public ActivityComponentBuilder(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityInjector build() {
        return new ActivityInjector(appComponent, singletonComponent);
    }
}
