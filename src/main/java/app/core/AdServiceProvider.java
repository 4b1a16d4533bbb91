/*
 * Builds a fresh DialogService on each call to get(). The config, context, executor, scheduler and
 * dialog presenter come from their providers' get(). Settings and SDK version come from two
 * providers that are cast to module types and asked to provide directly. A new EventTimer is
 * created for each service. The seven providers are fixed at construction, and get() reads all of
 * them each time.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdServiceProvider implements Provider {
    public final DependencyProvider configProvider;
    public final DependencyProvider contextProvider;
    public final DependencyProvider dialogProvider;
    public final DependencyProvider executorProvider;
    public final DependencyProvider schedulerProvider;
    public final DependencyProvider settingsProvider;
    public final DependencyProvider adSettingsProvider;
    @Override
    public final Object get() {
        AdComponentConfig config = (AdComponentConfig) this.configProvider.get();
        Context context = (Context) this.contextProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        TaskScheduler scheduler = (TaskScheduler) this.schedulerProvider.get();
        // These two providers are cast to SettingsModule and SdkVersionModule rather than read
        // through get(), so any other provider passed in this position throws ClassCastException
        // here.
        AdSettings settings = ((SettingsModule) this.settingsProvider).provide();
        SdkVersion sdkVersion = ((SdkVersionModule) this.adSettingsProvider).provide();
        // Each service gets its own timer; timers are not shared between calls.
        EventTimer timer = new EventTimer();
        DialogPresenter dialogPresenter = (DialogPresenter) this.dialogProvider.get();
        return new DialogService(config, context, executor, scheduler, settings, sdkVersion, timer, dialogPresenter);
    }
    /**
     * The parameter order differs from the field order: the dialog provider comes last here, after
     * the settings providers.
     */
    public AdServiceProvider(DependencyProvider configProvider, DependencyProvider contextProvider, DependencyProvider executorProvider, DependencyProvider schedulerProvider, DependencyProvider settingsProvider, DependencyProvider adSettingsProvider, DependencyProvider dialogProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
        this.adSettingsProvider = adSettingsProvider;
        this.dialogProvider = dialogProvider;
    }
}
