/*
 * Builds the ads component graph once per process and starts it. getInstance is the entry point.
 * On its first call it initializes flags and settings with the application context and constructs
 * the instance. The constructor wraps the context, settings, storage and config in providers and
 * chains cached factories for the session creator, task, launcher and model loader. getInstance
 * then creates the session and, when a flag allows, loads models. Later calls return the stored
 * instance without repeating any step.
 */
package app.core;

import android.content.Context;

import configuration.Config;
import configuration.DefaultConfig;
import flags.FlagStore;
import runtime.Services;
import settings.Settings;
import settings.SettingsParser;
import settings.SharedSettings;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MobileAdsInitializer
{
    public static MobileAdsInitializer instance;

    public final InstanceProvider contextFactory;
    public final InstanceProvider settingsFactory;
    public final InstanceProvider storageFactory;
    public final CachedProvider sessionProvider;
    public final InstanceProvider executorFactory;
    public final CachedProvider taskProvider;
    public final Launcher launcher;
    public final CachedProvider loaderProvider;
    public final Config configProvider;

    public MobileAdsInitializer(final Context context, Config configProvider, final Settings settings, final Storage storage)
    {
        this.configProvider = configProvider;

        final Provider contextFactory = InstanceProvider.of( context );
        this.contextFactory = (InstanceProvider) contextFactory;

        final Provider settingsFactory = InstanceProvider.of( settings );
        this.settingsFactory = (InstanceProvider) settingsFactory;

        final Provider storageFactory = InstanceProvider.of( storage );
        this.storageFactory = (InstanceProvider) storageFactory;

        this.sessionProvider = ProviderCache.cached( new SessionCreatorFactory( contextFactory, settingsFactory, storageFactory ) );

        // executorFactory wraps the Config passed in, and both the task factory and the launcher
        // read it through this provider.
        final Provider executorFactory = InstanceProvider.of( configProvider );
        this.executorFactory = (InstanceProvider) executorFactory;

        this.taskProvider = ProviderCache.cached( new TaskFactory( executorFactory, settingsFactory, storageFactory, 0 ) );

        this.launcher = new Launcher( executorFactory, this.taskProvider );

        this.loaderProvider = ProviderCache.cached( new ModelLoaderFactory( contextFactory, this.launcher, 0 ) );
    }

    /**
     * synchronized so that concurrent first calls cannot build two instances.
     */
    public static synchronized MobileAdsInitializer getInstance(final Context context)
    {
        final MobileAdsInitializer mobileAdsInitializer;
        if ( (mobileAdsInitializer = instance) != null )
        {
            return mobileAdsInitializer;
        }
        // The application context is used throughout, so the singleton does not hold the caller's
        // context.
        final Context applicationContext = context.getApplicationContext();
        AdFlags.initialize( applicationContext );

        final Services services = Services.instance;

        final SharedSettings settings = (SharedSettings) services.appState.getSettings();
        settings.initialize( applicationContext );

        Objects.requireNonNull( applicationContext );

        final DefaultConfig session = services.config;
        Objects.requireNonNull( session );

        final Storage storage = services.storage;
        Preconditions.checkRequirement( storage, Storage.class );

        // instance is assigned before the session is created and models are loaded, so if those
        // later steps throw, subsequent calls return this instance without retrying them.
        instance = new MobileAdsInitializer( applicationContext, session, settings, storage );

        final SessionCreator sessionCreator = (SessionCreator) instance.sessionProvider.get();
        sessionCreator.create();

        final ModelLoader modelLoader = (ModelLoader) instance.loaderProvider.get();

        // Load every model named in the configured map, then keep listening with that map
        final boolean enableUpdate = (Boolean) FlagStore.instance.reader.get( AdFlags.modelLoadingEnabled );
        // Example: if the modelConfig flag parses to a map with keys a and b, load runs once for
        // each of a and b, and the listener is given the same map.
        if (enableUpdate)
        {
            final Map ConfigModels = SettingsParser.parseMap( (String) FlagStore.instance.reader.get( AdFlags.modelConfig ) );
            for ( final String modelName : (Set<String>) ( (HashMap) ConfigModels ).keySet() )
            {
                modelLoader.load( modelName );
            }

            final ModelLoadListener listener = new ModelLoadListener( modelLoader, ConfigModels );
            synchronized ( modelLoader )
            {
                modelLoader.listeners.add( listener );
            }
        }

        return instance;
    }
}
