package app.di;

/**
 * Holds the components used to build view models; the lifecycle owner and store stay null until
 * assigned.
 */
public final class ViewModelBuilder implements pf.e_2 {
    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;

    public androidx.lifecycle.u_2 lifecycleOwner;
    public mf.c_2 viewModelStore;

    public ViewModelBuilder(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }
}
