package app.di;

/**
 * Singleton-level component that holds one view model factory provider for its whole lifetime.
 */
public final class SingletonComponent extends AbstractSingletonComponent {
    public final AppComponent appComponent;
    public vf.b_2<mf.a_2> viewModelFactoryProvider;

    public SingletonComponent(AppComponent appComponent) {
        this.appComponent = appComponent;

        // The factory is wrapped once here, so b() always reads through the same provider object.
        this.viewModelFactoryProvider =
                vf.a_2.a(new Factory<>());
    }

    public final SingletonComponent self = this;

    /**
     * Each call returns a new activity builder tied to this component.
     */
    @Override
    public final pf.a_2 a() {
        return new ActivityComponentBuilder(appComponent, self);
    }

    @Override
    public final mf.a_2 b() {
        return viewModelFactoryProvider.get();
    }

    /**
     * Creates a new object on every get(); the unchecked cast relies on callers asking only for
     * the type it builds.
     */
    public static final class Factory<T> implements vf.b_2<T> {
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            return (T) new qf.d_2();
        }
    }
}
