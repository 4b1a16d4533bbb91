/*
 * Service component that fills the two repository fields of FirebaseMessageService when Hilt
 * injects it.
 */
package app.di;

import app.network.flows.NetworkRepository;
import app.remote.RemoteDataSource;

import com.valmetor.mydmv.android.service.FirebaseMessageService;

public final class FirebaseServiceInjector extends AbstractServiceInjector {
    public final AppComponent appComponent;

    public FirebaseServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void injectFirebaseMessageService(FirebaseMessageService firebaseMessageService) {
        firebaseMessageService.localRepository = AppComponent.provideLocalRepository(appComponent);
        // Each injection makes a new NetworkRepository over a new RemoteDataSource, wrapping the
        // API service taken from the app component's provider.
        firebaseMessageService.networkRepository = new NetworkRepository(new RemoteDataSource(appComponent.apiServiceProvider.get()));
    }
}
