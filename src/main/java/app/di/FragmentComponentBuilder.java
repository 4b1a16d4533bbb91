/*
 * Builder for fragment components: Hilt passes in the fragment through fragment(...), and build()
 * wraps the parent ActivityInjector in a new ViewModelModule, which reads its view model factory
 * from that activity component.
 */
package app.di;

import androidx.fragment.app.Fragment;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;
    /**
     * The activity component this builder belongs to; it is what links fragments to the activity's
     * view model keys.
     */
    public final ActivityInjector activityInjector;

    public Fragment fragmentComponent;

    public FragmentComponentBuilder(AppComponent appComponent,
            SingletonComponent singletonComponent,
            ActivityInjector activityInjector) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
        this.activityInjector = activityInjector;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragmentComponent = fragment;
        return this;
    }

    @Override
    public ViewModelModule build() {
        return new ViewModelModule(activityInjector);
    }
}
