/*
 * Builds a new SignalService on each supply call from eight providers, resolving them in field
 * order and passing the results positionally to the constructor.
 */
package app.core;

import android.content.Context;

public final class ServiceFactory3
implements InstanceSource {
    public final DependencyProvider contextProvider;
    public final DependencyProvider idProvider;
    public final DependencyProvider stringProvider;
    public final DependencyProvider settingsProvider;
    public final DependencyProvider dateProvider;
    public final DependencyProvider configProvider;
    public final DependencyProvider clockProvider;
    public final DependencyProvider loggerProvider;

    /**
     * Going by supply, settingsProvider yields the SignalConfig, dateProvider the RequestTracker,
     * clockProvider the EventReporter and loggerProvider the NetworkMonitor.
     */
    public ServiceFactory3(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, DependencyProvider dependencyProvider3, DependencyProvider dependencyProvider4, DependencyProvider dependencyProvider5, DependencyProvider dependencyProvider6, DependencyProvider dependencyProvider7, DependencyProvider dependencyProvider8) {
        this.contextProvider = dependencyProvider;
        this.idProvider = dependencyProvider2;
        this.stringProvider = dependencyProvider3;
        this.settingsProvider = dependencyProvider4;
        this.dateProvider = dependencyProvider5;
        this.configProvider = dependencyProvider6;
        this.clockProvider = dependencyProvider7;
        this.loggerProvider = dependencyProvider8;
    }

    @Override
    public final Object supply() {
        // Three providers are cast to concrete modules: contextProvider must be a ContextHolder,
        // idProvider a StringValueModule and configProvider a SettingsModule, or
        // ClassCastException is thrown.
        Context context = ((ContextHolder) this.contextProvider).getContext();
        String string = ((StringValueModule) this.idProvider).supply();
        String string2 = (String) this.stringProvider.supply();
        SignalConfig signalConfig = (SignalConfig) this.settingsProvider.supply();
        RequestTracker requestTracker = (RequestTracker) this.dateProvider.supply();
        SettingsStore settingsStore = ((SettingsModule) this.configProvider).getSettings();
        EventReporter eventReporter = (EventReporter) this.clockProvider.supply();
        NetworkMonitor networkMonitor = (NetworkMonitor) this.loggerProvider.supply();
        // string and string2 share a type, so swapping idProvider and stringProvider would pass
        // every cast and go unnoticed.
        return new SignalService(context, string, string2, signalConfig, requestTracker, settingsStore, eventReporter, networkMonitor);
    }
}
