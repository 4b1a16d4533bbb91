/*
 * Builds an OmidSignal that carries a version string only when the enabled flag is on and either
 * the all-formats flag is on or the request lists rewarded, interstitial, native or banner; every
 * other case gives a signal holding null.
 */
package app.core;

import app.client.FlagRegistry;
import app.services.ServiceRegistry;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

public final class OmidVersionCallable implements Callable {
    public final SignalProvider request;

    public OmidVersionCallable(SignalProvider signalProvider) {
        this.request = signalProvider;
    }

    @Override
    public final Object call() {
        SignalProvider request = this.request;
        Objects.requireNonNull(request);
        BooleanFlag omidEnabled = Flags.OMID_SIGNAL_ENABLED;
        FlagRegistry registry = FlagRegistry.INSTANCE;
        boolean enabled = (Boolean) registry.store.get(omidEnabled);
        String version = null;
        if (enabled) {
            BooleanFlag allFormats = Flags.OMID_SIGNAL_ALL_FORMATS;
            Set formats;
            // the version is reported for every format or only for the listed ones
            if ((Boolean) registry.store.get(allFormats) || (formats = request.adFormats).contains("rewarded") || formats.contains("interstitial")
                    || formats.contains("native") || formats.contains("banner")) {
                // A missing OMID provider in the registry throws NullPointerException here.
                Objects.requireNonNull(ServiceRegistry.INSTANCE.omidProvider);
                if ((Boolean) registry.store.get(omidEnabled)) {
                    try {
                        version = "a.1.4.8-google_20230803";
                    } catch (RuntimeException e) {
                        ServiceRegistry.INSTANCE.exceptionReporter.reportException(e, "omid exception");
                    }
                }
                return new OmidSignal(version);
            }
        }
        return new OmidSignal(null);
    }
}
