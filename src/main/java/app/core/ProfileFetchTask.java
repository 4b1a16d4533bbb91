/*
 * A task of type 7 that loads from the ad store and, on the background executor, transforms that
 * result with a ProfileLoader built from this task, giving it access to the settings, context and
 * config held here.
 */
package app.core;

import android.content.Context;

import futures.AsyncResult;

public final class ProfileFetchTask implements TaskSource {
    public final AdStore store;
    public final SettingsStore settings;
    public final Context context;
    public final ConfigHolder config;

    public ProfileFetchTask(AdStore store, SettingsStore settings, Context context, ConfigHolder config) {
        this.store = store;
        this.settings = settings;
        this.context = context;
        this.config = config;
    }

    @Override
    public final int getType() {
        return 7;
    }

    @Override
    public final AsyncResult execute() {
        return FutureChains.transform(store.load(), new ProfileLoader(this), Schedulers.backgroundExecutor);
    }
}
