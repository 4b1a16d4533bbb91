package app.di;

/**
 * Keeps the application component for building services.
 */
public final class ServiceBuilder implements pf.d_2 {
    public final AppComponent appComponent;

    public ServiceBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
