/*
 * Builder Hilt uses for service components: service(...) returns this builder as it is, and
 * build() creates a new FirebaseServiceInjector over the app component.
 */
package app.di;

import android.app.Service;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class ServiceBuilder implements ServiceComponentBuilder {
    public final AppComponent appComponent;

    public ServiceBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ServiceBuilder service(Service service) {
        return this;
    }

    @Override
    public FirebaseServiceInjector build() {
        return new FirebaseServiceInjector(appComponent);
    }
}
