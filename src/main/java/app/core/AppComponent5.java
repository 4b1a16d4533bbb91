/*
 * Builds the object graph behind one rendered ad. The constructor wires providers and factories
 * from four inputs: the app-wide configuration (appConfig), the service locator (services), the
 * request and response data (resources) and the view adapter. The overridden accessors then read
 * those providers. Most providers are wrapped by Memoizer.memoize and handed to later ones, so
 * each field has to be created after everything it takes. Listener groups are collected into
 * SetProvider instances that feed per-kind listener factories, and buildAdListeners binds ad
 * listeners to executors. consentProvider, timerProvider, impressionTrackerProvider and the
 * overlay pair are shared by many consumers, and the sink is created empty and given its delegate
 * late to close a cycle through the ad view.
 */
package app.core;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Every field is public final, so each one is assigned exactly once, either inline or in the
 * constructor. Later assignments in the constructor read earlier fields by name.
 */
public final class AppComponent5 extends AdComponent {
    public final AppComponent3 appConfig;

    public final ServiceLocator services;

    /**
     * Created with the component and passed to registryBindingProvider, sessionEventProvider and
     * registryListenerHolder, so all three work on the same registry instance.
     */
    public final Registry registry = new Registry();

    /**
     * Passed only to bidListenerHolder, whose output joins the click listener set.
     */
    public final rtb.Bidder rtbBidder = new rtb.Bidder();

    public final ViewAdapter viewAdapter;

    public final AdResources resources;

    /**
     * Read only by trackedSignalsProvider, which the ad loader takes.
     */
    public final tracking.EventTracker eventTracker = new tracking.EventTracker();

    public final ConfigCache configCache = new ConfigCache();

    /**
     * Built from the per-ad resources and passed to most consent-aware factories below, so they
     * all read consent from the same source.
     */
    public final ConsentModule consentProvider;

    public final ValueProvider adSessionProvider;

    public final ValueProvider registryBindingProvider;

    public final ValueProvider settingsProvider;

    public final ValueProvider consentStateProvider;

    public final ValueProvider requestConfigProvider;

    public final ValueProvider requestSignalsProvider;

    public final ValueProvider requestFiltersProvider;

    public final ValueProvider renderPipelineProvider;

    public final ValueProvider pipelineListenersProvider;

    public final PipelineModule pipelineHolder;

    public final OutputModule outputHolder;

    public final BidListenerFactory bidListenerHolder;

    /**
     * Each SetProvider is built from two lists of providers, and a listener factory then turns
     * each set into one listener group.
     */
    public final SetProvider clickListenerSet;

    public final ValueProvider clickListenersProvider;

    /**
     * Shared by every timer factory below and by nativeAdHolder, and read directly in
     * adController.
     */
    public final ValueProvider timerProvider;

    public final ValueProvider timedListenerProvider;

    public final AdInfoModule adInfoHolder;

    public final AdFormatModule adFormatHolder;

    public final ValueProvider storageProvider;

    public final ValueProvider randomProvider;

    public final ValueProvider cacheProvider;

    public final ValueProvider trackerProvider;

    public final ViewModule viewHolder;

    /**
     * Shared by all six tracker listener factories (componentSupplier and the tracker*Holder
     * fields) and also bound directly in buildAdListeners.
     */
    public final ValueProvider impressionTrackerProvider;

    public final TrackerListenerFactory componentSupplier;

    public final ValueProvider attributionProvider;

    public final AttributionListenerFactory attributionListenerHolder;

    public final SetProvider eventListenerSet;

    public final ValueProvider eventListenersProvider;

    public final ValueProvider overlayProvider;

    public final ValueProvider webOverlayProvider;

    public final ValueProvider overlayListenerProvider;

    public final ValueProvider timedOverlayProvider;

    public final ValueProvider metricsProvider;

    public final ValueProvider metricsListenerProvider;

    public final TrackerEventFactory trackerEventHolder;

    public final SetProvider loadListenerSet;

    public final ValueProvider loadListenersProvider;

    public final ValueProvider viewabilityProvider;

    public final ViewabilityListenerFactory viewabilityListenerHolder;

    public final ValueProvider overlayEventProvider;

    public final ValueProvider loadTimerProvider;

    public final ValueProvider clickTimerProvider;

    public final SetProvider clickTimerSet;

    /**
     * Feeds both clickTimerListenerHolder and closeListenerHolder, so click and close listeners go
     * through one binding.
     */
    public final ValueProvider clickBindingProvider;

    public final ClickTimerListenerFactory clickTimerListenerHolder;

    public final TrackerClickFactory trackerClickHolder;

    public final ValueProvider pipelineEventsProvider;

    public final SetProvider impressionListenerSet;

    public final ValueProvider impressionListenersProvider;

    public final TrackerMetadataFactory trackerMetadataHolder;

    public final SetProvider metadataListenerSet;

    public final ValueProvider metadataListenersProvider;

    public final ValueProvider consentEventsProvider;

    public final ConsentListenerFactory consentListenerHolder;

    public final SetProvider appEventListenerSet;

    public final ValueProvider appEventListenersProvider;

    public final ValueProvider videoTimerProvider;

    public final SetProvider videoListenerSet;

    public final ValueProvider videoListenersProvider;

    public final ValueProvider closeTimerProvider;

    public final CloseListenerFactory closeListenerHolder;

    public final SetProvider closeListenerSet;

    public final ValueProvider closeListenersProvider;

    /**
     * Read by adStateListenerHolder, adStateEventHolder and buildAdListeners.
     */
    public final ValueProvider adStateProvider;

    public final ValueProvider sessionEventProvider;

    public final ValueProvider eventSummaryProvider;

    public final RegistryListenerFactory registryListenerHolder;

    public final ValueProvider pauseTimerProvider;

    public final SetProvider pauseListenerSet;

    public final ValueProvider pauseListenersProvider;

    public final SetProvider revenueListenerSet;

    public final ValueProvider revenueListenersProvider;

    public final ValueProvider overlayCloseProvider;

    public final SetProvider overlayCloseSet;

    public final ValueProvider overlayCloseListenersProvider;

    public final ValueProvider failureTimerProvider;

    public final TrackerFailureFactory trackerFailureHolder;

    public final SetProvider failureListenerSet;

    public final FailureListenersFactory failureListenersHolder;

    public final ValueProvider overlayFailureProvider;

    public final SetProvider overlayFailureSet;

    public final ValueProvider failureListenersProvider;

    public final AdStateListenerFactory adStateListenerHolder;

    public final ViewabilityEventFactory viewabilityEventHolder;

    public final ContextListenerFactory contextListenerHolder;

    public final TrackerLoadFactory trackerLoadHolder;

    public final SetProvider componentSet;

    public final ComponentListenersFactory componentListenersHolder;

    public final AdSizeModule adSizeHolder;

    public final RequestInfoFactory requestInfoHolder;

    public final SetProvider rendererSet;

    public final RenderersFactory renderersHolder;

    public final NativeAdFactory nativeAdHolder;

    public final AdFrameModule adFrameHolder;

    public final AdChoicesModule adChoicesHolder;

    /**
     * Created empty and given its delegate only after adViewModuleHolder exists. adViewHolder
     * holds it before that, and adController passes it on lazily.
     */
    public final DelegateProvider sink;

    public final AdViewFactory adViewHolder;

    public final AdViewModule adViewModuleHolder;

    public final AdStateEventFactory adStateEventHolder;

    public final MediaModule mediaHolder;

    public final ValueProvider mediaEventsProvider;

    public final AdSessionFactory mediaSessionHolder;

    public final ValueProvider pipelineCallbackProvider;

    public final SetProvider sessionListenerSet;

    public final ValueProvider sessionListenersProvider;

    public final ValueProvider signalsProvider;

    public final ValueProvider trackedSignalsProvider;

    public final NativeListenerFactory nativeListenerHolder;

    public final SetProvider nativeListenerSet;

    public final ValueProvider nativeListenersProvider;

    /**
     * Assigned last because it takes the load, event, pause, session, native and video listener
     * providers together with the pipeline, signals, cache and random providers.
     */
    public final ValueProvider adLoaderProvider;

    /**
     * Assignment order is a dependency order. Each provider is constructed from fields assigned
     * above it, so a new provider must go below everything it takes, and moving a line above one
     * of its inputs would read an unassigned field.
     */
    public AppComponent5(AppComponent3 appConfig, ServiceLocator services,
                        AdResources resources, ViewAdapter viewAdapter) {
        this.appConfig = appConfig;
        this.services = services;
        this.viewAdapter = viewAdapter;
        this.resources = resources;

        // One ConsentModule over the resources. Every factory below that takes consent receives
        // this same instance.
        this.consentProvider = new ConsentModule(resources);

        // Takes the service context, consent and the app session config. registryBindingProvider
        // and sessionEventProvider both wrap this one provider.
        this.adSessionProvider = Memoizer.memoize(
                new AdSessionFactory(services.context, consentProvider, appConfig.sessionConfig));

        this.registryBindingProvider = Memoizer.memoize(
                new RegistryBindingFactory(registry, adSessionProvider));

        // settingsProvider feeds both the request filters and the render pipeline, and
        // consentStateProvider feeds the request config and all three pipeline-derived providers.
        this.settingsProvider = Memoizer.memoize(
                new SettingsFactory(appConfig.settingsSource, 0));

        this.consentStateProvider = Memoizer.memoize(
                new ConsentStateFactory(consentProvider, 0));

        // The request config feeds both the request signals and the request filters below, so it
        // must come before them.
        this.requestConfigProvider = Memoizer.memoize(
                new RequestConfigFactory(appConfig.deviceState, consentStateProvider,
                        TimeSources.DEFAULT));

        this.requestSignalsProvider = Memoizer.memoize(
                new RequestSignalsFactory(appConfig.application, requestConfigProvider));

        this.requestFiltersProvider = Memoizer.memoize(
                new RequestFiltersFactory(requestConfigProvider, settingsProvider));

        // Joins settings, request signals and filters with the app executor and scheduler. The
        // result is used by pipelineListenersProvider, pipelineEventsProvider,
        // pipelineCallbackProvider, the ad loader and renderBundle.
        this.renderPipelineProvider = Memoizer.memoize(
                new RenderPipelineFactory(settingsProvider, requestSignalsProvider,
                        appConfig.executor,
                        requestFiltersProvider,
                        appConfig.scheduler));

        this.pipelineListenersProvider = Memoizer.memoize(
                new PipelineListenersFactory(renderPipelineProvider, consentStateProvider));

        // pipelineHolder wraps the view adapter without memoize. It is reused by outputHolder, the
        // impression tracker, viewability and the ad view factory.
        this.pipelineHolder = new PipelineModule(viewAdapter);

        this.outputHolder = new OutputModule(pipelineHolder);

        this.bidListenerHolder = new BidListenerFactory(rtbBidder, outputHolder, 1);

        // Click listeners. The first list holds the registry binding and the bidder listener, and
        // the second holds the service locator's default and shared click listeners plus the
        // pipeline listeners.
        this.clickListenerSet = new SetProvider(
                newList(registryBindingProvider, bidListenerHolder),
                newList(services.defaultClickListeners,
                        services.sharedClickListeners,
                        pipelineListenersProvider));

        this.clickListenersProvider = Memoizer.memoize(
                new ClickListenersFactory(clickListenerSet, 1));

        // TimerFactory and RandomFactory are static INSTANCE values that are passed through
        // memoize like the other factories.
        this.timerProvider = Memoizer.memoize(
                TimerFactory.INSTANCE);

        this.timedListenerProvider = Memoizer.memoize(
                new TimedListenerFactory(timerProvider, appConfig.executor, 1));

        this.adInfoHolder = new AdInfoModule(resources);

        this.adFormatHolder = new AdFormatModule(resources);

        this.storageProvider = Memoizer.memoize(
                new StorageFactory(appConfig.application));

        this.randomProvider = Memoizer.memoize(
                RandomFactory.INSTANCE);

        // The cache takes the storage and random providers built just above, plus the app cache
        // config, settings and time source. trackerProvider and the ad loader both use it.
        this.cacheProvider = Memoizer.memoize(
                new CacheFactory(appConfig.application,
                        appConfig.cacheConfig,
                        storageProvider,
                        randomProvider,
                        appConfig.cacheSettings,
                        appConfig.timeProvider));

        this.trackerProvider = Memoizer.memoize(
                new TrackerFactory(appConfig.preferences,
                        appConfig.sharedPreferences,
                        consentProvider,
                        adFormatHolder,
                        cacheProvider,
                        services.trackerConfig));

        this.viewHolder = new ViewModule(viewAdapter);

        // Needs viewHolder and pipelineHolder, as well as the tracker provider, consent and ad
        // info, so all of these are assigned first.
        this.impressionTrackerProvider = Memoizer.memoize(
                new ImpressionTrackerFactory(appConfig.application,
                        appConfig.executor,
                        appConfig.timeProvider,
                        adInfoHolder,
                        consentProvider,
                        services.impressionConfig,
                        trackerProvider,
                        viewHolder,
                        pipelineHolder,
                        appConfig.networkState,
                        services.trackerSettings,
                        appConfig.trackingConfig,
                        services.trackerConfig,
                        services.trackerOptions));

        // Binds the impression tracker with rtb.Dispatchers.CALLBACK. The tracker event, click,
        // metadata, failure and load factories below follow the same pattern over the same
        // provider.
        this.componentSupplier = new TrackerListenerFactory(impressionTrackerProvider,
                rtb.Dispatchers.CALLBACK, 0);

        this.attributionProvider = Memoizer.memoize(
                new AttributionFactory(consentProvider, appConfig.attributionConfig, 0));

        this.attributionListenerHolder = new AttributionListenerFactory(attributionProvider, rtb.Dispatchers.CALLBACK, 0);

        // Event listeners. The first list holds the service default listener, the timed listener,
        // the impression tracker listener and the attribution listener, and the second holds the
        // default and shared event listener groups.
        this.eventListenerSet = new SetProvider(
                newList(services.defaultEventListener, timedListenerProvider, componentSupplier, attributionListenerHolder),
                newList(services.defaultEventListeners,
                        services.sharedEventListeners));

        this.eventListenersProvider = Memoizer.memoize(
                new EventListenersFactory(eventListenerSet, 1));

        // overlayProvider and webOverlayProvider are passed as a pair to all four overlay
        // consumers below: the listener, event, close and failure factories.
        this.overlayProvider = Memoizer.memoize(
                new OverlayFactory(appConfig.application,
                        appConfig.overlaySettings,
                        appConfig.userSettings,
                        adInfoHolder,
                        consentProvider,
                        appConfig.preferences));

        this.webOverlayProvider = Memoizer.memoize(
                new WebOverlayFactory(appConfig.application,
                        appConfig.overlaySettings,
                        adInfoHolder,
                        consentProvider,
                        appConfig.preferences,
                        appConfig.appVersion,
                        services.webSettings));

        this.overlayListenerProvider = Memoizer.memoize(
                new OverlayListenerFactory(overlayProvider, webOverlayProvider));

        this.timedOverlayProvider = Memoizer.memoize(
                new TimedOverlayFactory(timerProvider, appConfig.executor, 0));

        this.metricsProvider = Memoizer.memoize(
                new MetricsFactory(appConfig.metricsConfig, services.adConfig, 0));

        this.metricsListenerProvider = Memoizer.memoize(
                new MetricsListenerFactory(metricsProvider, rtb.Dispatchers.CALLBACK, 0));

        this.trackerEventHolder = new TrackerEventFactory(impressionTrackerProvider, rtb.Dispatchers.CALLBACK, 1);

        // Load listeners. Five providers go in the first list, including the overlay and timed
        // overlay listeners and the tracker event listener, and three go in the second, including
        // the metrics listener.
        this.loadListenerSet = new SetProvider(
                newList(services.defaultLoadListener,
                        services.sharedLoadListener,
                        overlayListenerProvider,
                        timedOverlayProvider,
                        trackerEventHolder),
                newList(services.defaultLoadListeners,
                        services.sharedLoadListeners,
                        metricsListenerProvider));

        this.loadListenersProvider = Memoizer.memoize(
                new LoadListenersFactory(loadListenerSet, 0));

        this.viewabilityProvider = Memoizer.memoize(
                new ViewabilityFactory(appConfig.application, pipelineHolder, consentProvider, appConfig.deviceState, 0));

        // viewabilityProvider is also read by viewabilityEventHolder and bound directly in
        // buildAdListeners.
        this.viewabilityListenerHolder = new ViewabilityListenerFactory(viewAdapter, viewabilityProvider, 0);

        this.overlayEventProvider = Memoizer.memoize(
                new OverlayEventFactory(overlayProvider, rtb.Dispatchers.CALLBACK, webOverlayProvider, 0));

        this.loadTimerProvider = Memoizer.memoize(
                new LoadTimerFactory(timerProvider, appConfig.executor, 0));

        this.clickTimerProvider = Memoizer.memoize(
                new ClickTimerFactory(timerProvider, appConfig.executor, 0));

        // The click timer set is not turned into a listener group of its own. It goes into
        // clickBindingProvider through RegistryBindingFactory.
        this.clickTimerSet = new SetProvider(
                newList(clickTimerProvider),
                newList(services.clickTimerListeners));

        this.clickBindingProvider = Memoizer.memoize(
                new RegistryBindingFactory(clickTimerSet, consentProvider, 0));

        this.clickTimerListenerHolder = new ClickTimerListenerFactory(clickBindingProvider, rtb.Dispatchers.CALLBACK, 0);

        this.trackerClickHolder = new TrackerClickFactory(impressionTrackerProvider, rtb.Dispatchers.CALLBACK, 0);

        // A separate provider from pipelineListenersProvider, but built from the same two inputs.
        // It joins the impression set rather than the click set.
        this.pipelineEventsProvider = Memoizer.memoize(
                new PipelineEventsFactory(renderPipelineProvider, consentStateProvider));

        // Impression listeners. Seven providers go in the first list (viewability, overlay events,
        // load timer, click binding and tracker click among them), and the service groups and
        // pipeline events go in the second.
        this.impressionListenerSet = new SetProvider(
                newList(services.defaultImpressionListener,
                        services.sharedImpressionListener,
                        viewabilityListenerHolder,
                        overlayEventProvider,
                        loadTimerProvider,
                        clickTimerListenerHolder,
                        trackerClickHolder),
                newList(services.defaultImpressionListeners,
                        services.sharedImpressionListeners,
                        pipelineEventsProvider));

        this.impressionListenersProvider = Memoizer.memoize(
                new ImpressionListenersFactory(impressionListenerSet));

        // The metadata listener set feeds nativeAdHolder and adController through
        // metadataListenersProvider.
        this.trackerMetadataHolder = new TrackerMetadataFactory(impressionTrackerProvider, rtb.Dispatchers.CALLBACK, 1);

        this.metadataListenerSet = new SetProvider(
                newList(trackerMetadataHolder),
                newList(services.metadataListeners));

        this.metadataListenersProvider = Memoizer.memoize(
                new MetadataListenersFactory(metadataListenerSet));

        // This TrackerEventFactory takes consent and shared preferences instead of the impression
        // tracker, so it is a different provider from trackerEventHolder even though the type is
        // shared.
        this.consentEventsProvider = Memoizer.memoize(
                new TrackerEventFactory(consentProvider, appConfig.sharedPreferences, 2));

        this.consentListenerHolder = new ConsentListenerFactory(consentEventsProvider, 1);

        // The app event listeners go to adViewHolder, renderBundle and adController.
        this.appEventListenerSet = new SetProvider(
                newList(consentListenerHolder),
                newList(services.appEventListeners));

        this.appEventListenersProvider = Memoizer.memoize(
                new AppEventListenersFactory(appEventListenerSet, 1));

        // The video listener set pairs the video timer with the service video listeners, and the
        // ad loader takes the result.
        this.videoTimerProvider = Memoizer.memoize(
                new VideoTimerFactory(timerProvider, appConfig.executor, 0));

        this.videoListenerSet = new SetProvider(
                newList(videoTimerProvider),
                newList(services.videoListeners));

        this.videoListenersProvider = Memoizer.memoize(
                new VideoListenersFactory(videoListenerSet, 1));

        this.closeTimerProvider = Memoizer.memoize(
                new CloseTimerFactory(timerProvider, appConfig.executor, 0));

        this.closeListenerHolder = new CloseListenerFactory(clickBindingProvider, rtb.Dispatchers.CALLBACK, 0);

        // Close listeners. The close timer and the close listener built on clickBindingProvider go
        // first, then the service close listeners.
        this.closeListenerSet = new SetProvider(
                newList(closeTimerProvider, closeListenerHolder),
                newList(services.closeListeners));

        this.closeListenersProvider = Memoizer.memoize(
                new CloseListenersFactory(closeListenerSet, 1));

        // Ad state takes both the impression and close listener providers, so it can only be built
        // after both of them.
        this.adStateProvider = Memoizer.memoize(
                new AdStateFactory(consentProvider, impressionListenersProvider, closeListenersProvider, 1));

        this.sessionEventProvider = Memoizer.memoize(
                new SessionEventFactory(registry, adSessionProvider));

        // Built over eventListenersProvider, and read by registryListenerHolder, which joins the
        // pause listener set just below.
        this.eventSummaryProvider = Memoizer.memoize(
                new CloseListenersFactory(eventListenersProvider, 0));

        this.registryListenerHolder = new RegistryListenerFactory(registry, eventSummaryProvider, 0);

        this.pauseTimerProvider = Memoizer.memoize(
                new PauseTimerFactory(timerProvider, appConfig.executor));

        this.pauseListenerSet = new SetProvider(
                newList(registryListenerHolder, pauseTimerProvider),
                newList(services.pauseListeners));

        this.pauseListenersProvider = Memoizer.memoize(
                new PauseListenersFactory(pauseListenerSet, 1));

        // The first list is empty, so revenue listeners come only from the service locator.
        this.revenueListenerSet = new SetProvider(
                java.util.Collections.emptyList(),
                newList(services.revenueListeners));

        this.revenueListenersProvider = Memoizer.memoize(
                new RevenueListenersFactory(revenueListenerSet));

        this.overlayCloseProvider = Memoizer.memoize(
                new OverlayCloseFactory(overlayProvider, webOverlayProvider));

        // Only the overlay close provider. The second list is empty.
        this.overlayCloseSet = new SetProvider(
                newList(overlayCloseProvider),
                java.util.Collections.emptyList());

        this.overlayCloseListenersProvider = Memoizer.memoize(
                new AppEventListenersFactory(overlayCloseSet, 0));

        this.failureTimerProvider = Memoizer.memoize(
                new FailureTimerFactory(timerProvider, appConfig.executor, 0));

        this.trackerFailureHolder = new TrackerFailureFactory(impressionTrackerProvider, rtb.Dispatchers.CALLBACK, 0);

        this.failureListenerSet = new SetProvider(
                newList(failureTimerProvider, trackerFailureHolder),
                newList(services.failureListeners));

        // Not memoize-wrapped itself. The combined factory below merges it with the overlay
        // failure set and the app time source, and that result is wrapped.
        this.failureListenersHolder = new FailureListenersFactory(failureListenerSet);

        this.overlayFailureProvider = Memoizer.memoize(
                new OverlayFailureFactory(overlayProvider, rtb.Dispatchers.CALLBACK, webOverlayProvider, 0));

        this.overlayFailureSet = new SetProvider(
                newList(overlayFailureProvider),
                java.util.Collections.emptyList());

        this.failureListenersProvider = Memoizer.memoize(
                new CombinedFailureListenersFactory(failureListenersHolder, overlayFailureSet, appConfig.timeProvider));

        this.adStateListenerHolder = new AdStateListenerFactory(viewAdapter, adStateProvider, 0);

        this.viewabilityEventHolder = new ViewabilityEventFactory(viewAdapter, viewabilityProvider, 0);

        this.contextListenerHolder = new ContextListenerFactory(services.context, appConfig.deviceState, consentProvider, services.adConfig);

        this.trackerLoadHolder = new TrackerLoadFactory(impressionTrackerProvider, rtb.Dispatchers.CALLBACK, 0);

        // The arguments 8 and 5 match the number of addProvider and addCollectionProvider calls
        // below, so keep both in step when this set changes.
        binding.SetProviderBuilder componentSetBuilder = new binding.SetProviderBuilder(8, 5);
        componentSetBuilder.addProvider(services.componentListener);
        componentSetBuilder.addCollectionProvider(services.componentListeners);
        componentSetBuilder.addProvider(services.adComponentListener);
        componentSetBuilder.addProvider(services.viewComponentListener);
        componentSetBuilder.addCollectionProvider(services.adComponentListeners);
        componentSetBuilder.addCollectionProvider(services.viewComponentListeners);
        componentSetBuilder.addCollectionProvider(services.webComponentListeners);
        componentSetBuilder.addProvider(services.webComponentListener);
        // The only local holder added as a collection provider rather than as a single provider.
        componentSetBuilder.addCollectionProvider(adStateListenerHolder);
        componentSetBuilder.addProvider(viewabilityEventHolder);
        componentSetBuilder.addProvider(contextListenerHolder);
        componentSetBuilder.addProvider(sessionEventProvider);
        componentSetBuilder.addProvider(trackerLoadHolder);
        this.componentSet = componentSetBuilder.build();

        // The component listeners built from this set go into nativeAdHolder.
        this.componentListenersHolder = new ComponentListenersFactory(viewAdapter, componentSet);

        this.adSizeHolder = new AdSizeModule(resources);

        // Request info combines consent, ad size, mediation info, ad format and package name.
        // nativeAdHolder takes it.
        this.requestInfoHolder = new RequestInfoFactory(consentProvider,
                adSizeHolder,
                services.mediationInfo,
                adFormatHolder,
                services.packageName);

        this.rendererSet = new SetProvider(
                newList(services.renderer),
                newList(services.renderers));

        this.renderersHolder = new RenderersFactory(rendererSet);

        // Combines click, component and metadata listeners with request info, timer and renderers.
        // adViewHolder wraps this factory next.
        this.nativeAdHolder = new NativeAdFactory(adInfoHolder,
                consentProvider,
                clickListenersProvider,
                componentListenersHolder,
                services.loaderConfig,
                requestInfoHolder,
                timerProvider,
                renderersHolder,
                metadataListenersProvider);

        this.adFrameHolder = new AdFrameModule(viewAdapter);

        this.adChoicesHolder = new AdChoicesModule(viewAdapter);

        // adViewHolder receives this sink while it still has no delegate. The delegate is set a
        // few statements later in this constructor.
        this.sink = new DelegateProvider();

        this.adViewHolder = new AdViewFactory(nativeAdHolder,
                services.context,
                adFrameHolder,
                viewHolder,
                pipelineHolder,
                adChoicesHolder,
                services.viewConfig,
                appEventListenersProvider,
                sink,
                appConfig.executor);

        this.adViewModuleHolder = new AdViewModule(adViewHolder);

        // The sink is filled in afterwards because the registry it delegates to depends on the ad view module.
        DelegateProvider.setDelegate(sink,
                new RendererRegistryFactory(services.context,
                        services.rendererConfig,
                        services.adConfig,
                        adViewModuleHolder,
                        appConfig.userSettings));

        this.adStateEventHolder = new AdStateEventFactory(viewAdapter, adStateProvider, 0);

        this.mediaHolder = new MediaModule(appConfig.application, services.adConfig);

        this.mediaEventsProvider = Memoizer.memoize(
                new MediaEventsFactory(mediaHolder, 0));

        // A second AdSessionFactory built only from media events, unlike adSessionProvider. It is
        // the only entry in the first list of sessionListenerSet.
        this.mediaSessionHolder = new AdSessionFactory(mediaEventsProvider);

        this.pipelineCallbackProvider = Memoizer.memoize(
                new PipelineCallbackFactory(renderPipelineProvider, rtb.Dispatchers.CALLBACK, consentStateProvider, 0));

        // The ad state event holder and the pipeline callback sit in the second list alongside the
        // service session listeners.
        this.sessionListenerSet = new SetProvider(
                newList(mediaSessionHolder),
                newList(services.sessionListeners,
                        adStateEventHolder,
                        pipelineCallbackProvider));

        this.sessionListenersProvider = Memoizer.memoize(
                new SessionListenersFactory(services.context, sessionListenerSet, consentProvider, 0));

        this.signalsProvider = Memoizer.memoize(
                new SignalsFactory(services.context, appConfig.deviceState, consentProvider, appConfig.signalsConfig));

        // trackedSignalsProvider wraps signalsProvider with the event tracker. The ad loader takes
        // both.
        this.trackedSignalsProvider = Memoizer.memoize(
                new TrackedSignalsFactory(eventTracker, services.context, signalsProvider, 0));

        this.nativeListenerHolder = new NativeListenerFactory(viewAdapter, services.nativeConfig, 0);

        this.nativeListenerSet = new SetProvider(
                newList(nativeListenerHolder),
                newList(services.nativeListeners));

        // VideoListenersFactory is reused over the native listener set. The result is a separate
        // provider from videoListenersProvider, and the ad loader takes both.
        this.nativeListenersProvider = Memoizer.memoize(
                new VideoListenersFactory(nativeListenerSet, 0));

        this.adLoaderProvider = Memoizer.memoize(
                new AdLoaderFactory(loadListenersProvider,
                        eventListenersProvider,
                        services.loaderSettings,
                        pauseListenersProvider,
                        services.errorListeners,
                        appConfig.executor,
                        sessionListenersProvider,
                        renderPipelineProvider,
                        trackedSignalsProvider,
                        signalsProvider,
                        appConfig.networkState,
                        nativeListenersProvider,
                        appConfig.preferences,
                        appConfig.sharedPreferences,
                        appConfig.userSettings,
                        appConfig.appVersion,
                        videoListenersProvider,
                        cacheProvider,
                        randomProvider));
    }

    /**
     * Fetches each listener group from its provider and calls buildAdListeners, so each bundle
     * gets a freshly built AdListeners. The error listeners are read straight from services.
     */
    @Override
    public final ListenerBundle listenerBundle() {
        return new ListenerBundle(
                (LoadListeners) loadListenersProvider.get(),
                (VideoListeners) videoListenersProvider.get(),
                (ImpressionListeners) impressionListenersProvider.get(),
                (EventListeners) eventListenersProvider.get(),
                buildAdListeners(),
                (ErrorListeners) services.errorListeners.get(),
                (PauseListeners) pauseListenersProvider.get(),
                (RevenueListeners) revenueListenersProvider.get(),
                (OverlayCloseListeners) overlayCloseListenersProvider.get(),
                (FailureListeners) failureListenersProvider.get());
    }

    /**
     * Takes the same ten values in the same order as listenerBundle, but builds an EventBundle.
     */
    @Override
    public final EventBundle eventBundle() {
        return new EventBundle(
                (LoadListeners) loadListenersProvider.get(),
                (VideoListeners) videoListenersProvider.get(),
                (ImpressionListeners) impressionListenersProvider.get(),
                (EventListeners) eventListenersProvider.get(),
                buildAdListeners(),
                (ErrorListeners) services.errorListeners.get(),
                (PauseListeners) pauseListenersProvider.get(),
                (RevenueListeners) revenueListenersProvider.get(),
                (OverlayCloseListeners) overlayCloseListenersProvider.get(),
                (FailureListeners) failureListenersProvider.get());
    }

    /**
     * Builds a RenderContext from the request and response data, then a ViewAdController from that
     * context and the view data. The request, response, layout, view, web config and default
     * executor each pass through Checks.notNull, while frame and viewListener are passed on as
     * read.
     */
    @Override
    public final AdController adController() {
        AdRequest request = resources.request;
        Checks.notNull(request);
        AdResponse response = resources.response;
        Checks.notNull(response);
        ClickListeners clickListeners = (ClickListeners) clickListenersProvider.get();
        AdListeners adListeners = buildAdListeners();
        LatencyTracker latencyTracker = services.coreModule.latencyTracker;
        // The response is read again here for ResponseInfo, together with the request id,
        // mediation info, metadata and package name.
        AdResponse infoResponse = resources.response;
        Checks.notNull(infoResponse);
        String requestId = resources.requestId;
        MediationInfo mediationInfo = (MediationInfo) services.mediationInfo.get();
        ResponseMetadata metadata = resources.metadata();
        String packageName = (String) services.packageName.get();
        ResponseInfo responseInfo = new ResponseInfo(infoResponse, requestId, mediationInfo, metadata, packageName);
        Timer timer = (Timer) timerProvider.get();
        // The 2 matches the two calls that follow: an addAll of the core module's controller
        // listeners and one debug listener bound to the default executor.
        FrozenSetBuilder debugBuilder = new FrozenSetBuilder(2);
        debugBuilder.addAll(services.coreModule.controllerListeners);
        DebugListener debugListener = (DebugListener) services.debugListener.get();
        TaskExecutor defaultExecutor = Schedulers.defaultExecutor;
        Checks.notNull(defaultExecutor);
        debugBuilder.add(new ListenerBinding(debugListener, defaultExecutor));
        DebugListeners debugListeners = new DebugListeners(debugBuilder.toSet());
        MetadataListeners metadataListeners = (MetadataListeners) metadataListenersProvider.get();
        RenderContext cells = new RenderContext(
                request,
                response,
                clickListeners,
                adListeners,
                latencyTracker,
                responseInfo,
                timer,
                debugListeners,
                metadataListeners
        );
        Context context = (Context) services.context.get();
        AdLayout layout = viewAdapter.layout;
        Checks.notNull(layout);
        View view = viewAdapter.view;
        Checks.notNull(view);
        ViewFrame frame = viewAdapter.frame;
        ViewListener viewListener = viewAdapter.viewListener;
        WebConfig webConfig = (WebConfig) services.webModule.webConfig;
        Checks.notNull(webConfig);
        AppEventListeners appEventListeners = (AppEventListeners) appEventListenersProvider.get();
        // The sink is wrapped with Memoizer.lazy rather than resolved here. Its delegate was
        // already set in the constructor.
        LazyValue lazySink = Memoizer.lazy(this.sink);
        Executor executor = (Executor) appConfig.executor.get();
        ViewAdController result = new ViewAdController(
                cells,
                context,
                layout,
                view,
                frame,
                viewListener,
                webConfig,
                appEventListeners,
                lazySink,
                executor
        );
        return result;
    }

    /**
     * Collects ad listener bindings into a frozen set and hands it to viewAdapter.createListeners.
     * Each call builds new bindings and a new set, and listenerBundle, eventBundle and
     * adController each call it.
     */
    public final AdListeners buildAdListeners() {
        // The 13 matches the thirteen add and addAll calls below, counting the addAll of the empty
        // set, which adds no listeners.
        FrozenSetBuilder builder = new FrozenSetBuilder(13);
        builder.add((ListenerBinding) services.componentListener.get());
        builder.addAll((Iterable) services.componentListeners.get());
        builder.add((ListenerBinding) services.adComponentListener.get());
        builder.add((ListenerBinding) services.viewComponentListener.get());
        MetricsReporter metricsReporter = (MetricsReporter) services.metricsReporter.get();
        TaskExecutor defaultExecutor = Schedulers.defaultExecutor;
        Checks.notNull(defaultExecutor);
        // The metrics reporter bindings come from sets.ListenerSets.of with the default executor.
        Set metricsListeners = sets.ListenerSets.of(metricsReporter, defaultExecutor);
        Checks.notNull(metricsListeners);
        builder.addAll(metricsListeners);
        builder.addAll(services.coreModule.adListeners);
        Set noListeners = Collections.emptySet();
        Checks.notNull(noListeners);
        builder.addAll(noListeners);
        builder.add((ListenerBinding) services.webComponentListener.get());
        // Executors differ by listener. Ad state and the environment listener use eventExecutor,
        // viewability uses listenerExecutor, and the metrics reporter and impression tracker use
        // defaultExecutor.
        AdState adState = (AdState) adStateProvider.get();
        TaskExecutor eventExecutor = Schedulers.eventExecutor;
        Set adStateListeners = Collections.singleton(new ListenerBinding(adState, eventExecutor));
        Checks.notNull(adStateListeners);
        builder.addAll(adStateListeners);
        Viewability viewability = (Viewability) viewabilityProvider.get();
        builder.add(new ListenerBinding(viewability, Schedulers.listenerExecutor));
        Context context = (Context) services.context.get();
        PlatformConfig platformConfig = (PlatformConfig) appConfig.platform.platformConfig;
        Checks.notNull(platformConfig);
        AdResponse response = resources.response;
        Checks.notNull(response);
        DeviceInfo deviceInfo = services.environment.deviceInfo;
        Checks.notNull(deviceInfo);
        // The environment listener takes the context, the platform config, the response and the
        // device info.
        builder.add(new ListenerBinding(new EnvironmentListener(context, platformConfig, response, deviceInfo), eventExecutor));
        builder.add((ListenerBinding) sessionEventProvider.get());
        ImpressionTracker impressionTracker = (ImpressionTracker) impressionTrackerProvider.get();
        builder.add(new ListenerBinding(impressionTracker, defaultExecutor));

        // The view adapter turns the frozen set into the AdListeners returned to callers.
        return viewAdapter.createListeners(builder.toSet());
    }

    /**
     * Each single accessor returns its provider's value cast to the expected type. These are the
     * same providers that back the bundles above.
     */
    @Override
    public final ImpressionListeners impressionListeners() {
        return (ImpressionListeners) impressionListenersProvider.get();
    }

    @Override
    public final ClickListeners clickListeners() {
        return (ClickListeners) clickListenersProvider.get();
    }

    @Override
    public final SessionListeners sessionListeners() {
        return (SessionListeners) sessionListenersProvider.get();
    }

    @Override
    public final AdLoader adLoader() {
        return (AdLoader) adLoaderProvider.get();
    }

    /**
     * Five values for rendering. CustomRenderFactory.render passes this bundle into its
     * RenderRequest.
     */
    @Override
    public final RenderBundle renderBundle() {
        return new RenderBundle(
                (LoadListeners) loadListenersProvider.get(),
                (ImpressionListeners) impressionListenersProvider.get(),
                (AppEventListeners) appEventListenersProvider.get(),
                (SessionListeners) sessionListenersProvider.get(),
                (RenderPipeline) renderPipelineProvider.get());
    }

    // Mutable list sized to exactly the given items.
    private static List<Object> newList(Object... items) {
        List<Object> list = new ArrayList<>(items.length);
        // Argument order is kept, so providers appear in each SetProvider list in the order they
        // are written.
        Collections.addAll(list, items);
        return list;
    }
}
