/*
 * Builder for the view model component. Hilt hands it the saved state handle and the view model
 * lifecycle, each setter returns this for chaining, and build() returns a new ViewModelFactoryMap
 * over the app and retained components.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelBuilder implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;

    public SavedStateHandle lifecycleOwner;
    public ViewModelLifecycle viewModelStore;

    public ViewModelBuilder(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
        this.lifecycleOwner = handle;
        return this;
    }

    @Override
    public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelStore = lifecycle;
        return this;
    }

    /**
     * Each build() creates a fresh map object, so its providers are not shared across view model
     * components.
     */
    @Override
    public ViewModelFactoryMap build() {
        return new ViewModelFactoryMap(appComponent, singletonComponent);
    }
}
