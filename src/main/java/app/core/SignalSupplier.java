/*
 * Provider with two modes. Mode 0, from the three-provider constructor, builds a SignalRequest;
 * mode 1, from the SignalModule constructor, returns the signal source set built from its
 * SignalSourceConfig provider and the default ad executor.
 */
package app.core;

import app.bindings.Bindings;
import app.modules.SignalModule;
import app.services.ServiceRegistry;
import app.util.AdUtils;

import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public final class SignalSupplier
implements InstanceSource {
    public final int mode;
    public final DependencyProvider settingsSupplier;
    public final DependencyProvider uuidSupplier;
    public final Object adRequest;

    public SignalSupplier(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, DependencyProvider dependencyProvider3) {
        this.mode = 0;
        this.settingsSupplier = dependencyProvider;
        this.uuidSupplier = dependencyProvider2;
        this.adRequest = dependencyProvider3;
    }

    public SignalSupplier(SignalModule signalModule, DependencyProvider dependencyProvider) {
        ConstantProvider constantProvider = Bindings.DEFAULT_PROVIDER;
        this.mode = 1;
        this.adRequest = signalModule;
        this.settingsSupplier = dependencyProvider;
        this.uuidSupplier = constantProvider;
    }

    @Override
    public final Object supply() {
        // Any mode other than 0 takes the default branch; case 0 is empty and leaves the switch to
        // run the code below.
        switch (this.mode) {
            default: {
                SignalSourceConfig signalSourceConfig = (SignalSourceConfig) this.settingsSupplier.supply();
                AdExecutor adExecutor = AdExecutors.DEFAULT;
                Checks.checkNotNull(adExecutor);
                // The executor and the resulting set are both checked for null before the set is
                // returned.
                Set set = SignalModule.provideSignalSources(signalSourceConfig, adExecutor);
                Checks.checkNotNull(set);
                return set;
            }
            case 0:
        }
        // In mode 0, settingsSupplier must be a VersionInfoModule, uuidSupplier must supply a
        // JSONObject and adRequest a format string.
        SdkVersion sdkVersion = ((VersionInfoModule) this.settingsSupplier).getVersionInfo();
        JSONObject jSONObject = (JSONObject) this.uuidSupplier.supply();
        String string = (String) ((DependencyProvider) this.adRequest).supply();
        boolean bl = "native".equals(string);
        AdUtils adUtils = ServiceRegistry.INSTANCE.utils;
        String string2 = UUID.randomUUID().toString();
        // The random UUID is the first argument, so it lands in requestType; the format lands in
        // adFormat, and isNative is true only for exactly native.
        return new SignalRequest(string2, sdkVersion, string, jSONObject, bl);
    }
}
