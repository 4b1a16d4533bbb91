package app.di;

/**
 * Keeps the application component for building service-level objects; serviceComponent stays null
 * until assigned.
 */
public final class ServiceComponentBuilder implements pf.b_2 {
    public final AppComponent appComponent;

    public rf.g_2 serviceComponent;

    public ServiceComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
