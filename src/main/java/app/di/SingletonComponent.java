/*
 * Activity-retained component that hands out builders for activity components and one lifecycle
 * object for the retained scope.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SingletonComponent extends AbstractSingletonComponent {
    public final AppComponent appComponent;
    public Provider<ActivityRetainedLifecycle> viewModelFactoryProvider;

    public SingletonComponent(AppComponent appComponent) {
        this.appComponent = appComponent;

        // DoubleCheck.provider memoizes the Factory under a lock, so the first get() creates a
        // RetainedLifecycleImpl and every later call on this component returns that same object.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(new Factory<>());
    }

    /**
     * Field initializers run before the constructor body, so self is already set even though it
     * sits below the constructor.
     */
    public final SingletonComponent self = this;

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(appComponent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return viewModelFactoryProvider.get();
    }

    /**
     * Creates a new RetainedLifecycleImpl on each get(); the cast is unchecked, so T must be a
     * supertype such as ActivityRetainedLifecycle.
     */
    public static final class Factory<T> implements Provider<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
