package app.di;

import androidx.fragment.app.Fragment;

/**
 * Links a fragment-level scope to its parent activity injector; fragmentComponent stays null until
 * assigned.
 */
public final class FragmentComponentBuilder implements pf.c_2 {
    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;
    public final ActivityInjector activityInjector;

    public Fragment fragmentComponent;

    public FragmentComponentBuilder(AppComponent appComponent,
            SingletonComponent singletonComponent,
            ActivityInjector activityInjector) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
        this.activityInjector = activityInjector;
    }
}
