/*
 * Builds and holds one scope's object graph. The constructor creates every field once, in
 * dependency order, from the parent AppComponent3's sources, the modules passed in, and fields
 * built earlier. The overriding getters then hand out selected pieces. Stateful pieces are mostly
 * wrapped with MemoizingProvider.wrap, and that one provider object is passed to every consumer,
 * so they all share it. Related providers are gathered into keyed maps and two-list
 * ProviderSetFactory groups. These feed registries, routers and factories, ending in
 * responseProvider. The getters only read fields, so they rely on the constructor having finished;
 * createSession hands this component and its parent to each new session.
 */
package app.core;

import app.imageload.ProtoKeyFormat;
import app.inject.ClientModule;
import app.inject.SetBuilder;
import app.modules.AdStateModule;
import app.modules.CacheMap;
import app.modules.TaskMap;
import app.rtb.ConsentDefaults;
import app.rtb.RtbDefaults;
import app.rtb.ThreadDefaults;
import app.signals.SignalDefaults;
import app.storage.StorageDefaults;
import app.storage.StorageModule;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * All state is public final fields assigned exactly once in the constructor, so the wiring cannot
 * change after construction and every reader of a field sees the same instance.
 */
public final class AppComponent4 extends BaseAppComponent {
    /**
     * Holds this very instance; createSession passes it to each new SessionComponentImpl next to
     * parentComponent.
     */
    public final AppComponent4 selfRef;
    /**
     * Supplies the sources read throughout the constructor, such as contextHolder, config,
     * idSource, policy, clock and analyticsSource. Its fields are passed on as references, so this
     * component and the parent share those objects.
     */
    public final AppComponent3 parentComponent;
    /**
     * getSettings reads its settingsStore. The whole module is also handed to ProviderCache,
     * NetworkProviderFactory, SdkProviderFactory, LoggerFactory, PresenterHelper, ContextSupplier
     * and AuthPolicy.
     */
    public final ContextModule context;
    /**
     * getScheduler returns its scheduler field directly. The module is also given to
     * PipelineHandler, PresenterRegistryFactory, ViewAdapterHelper and most of the auth, cache,
     * scheduler and task objects near the end of the constructor.
     */
    public final SettingsModule settings;
    /**
     * Built from context before anything else that needs it, because dozens of later constructors
     * and factories take this same instance.
     */
    public final ProviderCache providerCache;
    /**
     * getPreferences returns this provider's value cast to Preferences. The same provider also
     * goes to AdLoaderFactory, DispatchHelper, ViewCacheFactory, RendererBuilder, NetworkAdapter
     * and ResponseRouter.
     */
    public final ValueProvider executorProvider;
    public final ValueProvider loopProvider;
    public final ValueProvider requestProvider;
    public final AdLoaderFactory adLoader;
    public final SessionFactory sessionFactory;
    public final ValueProvider dispatcherProvider;
    public final ValueProvider viewProvider;
    public final ValueProvider signalsProvider;
    public final ValueProvider rendererProvider;
    /**
     * Maps SignalType.SIGNALS and SignalType.RENDERER to their providers, in that insertion order;
     * SignalRegistry reads it.
     */
    public final ProviderMapFactory providerMap;
    public final SignalRegistry registry;
    public final ValueProvider consentProvider;
    /**
     * First list holds RtbDefaults.INSTANCE then SignalDefaults.INSTANCE, and the second list is
     * empty; only AnalyticsFactory consumes it.
     */
    public final ProviderSetFactory listFactory;
    public final ValueProvider analyticsProvider;
    public final ProviderSetFactory listFactory2;
    public final ValueProvider timerProvider;
    public final ValueProvider gateProvider;
    public final ValueProvider resolverProvider;
    public final ValueProvider storageProvider;
    public final WebViewFactory webViewFactory;
    public final ValueProvider scopeProvider;
    public final PathResolver pathResolver;
    public final FileResolver fileResolver;
    public final PathCache pathCache;
    public final UriFactory uriFactory;
    public final ValueProvider configProvider;
    public final ProviderSetFactory sourceList;
    public final SourceListProvider listProvider;
    public final ValueProvider bridgeProvider;
    public final AppMeasurementBridge appMeasurementBridge;
    public final InspectorBridge inspectorBridge;
    /**
     * Two command handlers keyed "setAppMeasurementNPA" and "setInspectorServerData".
     * BridgeRegistry receives this map together with bridgeMapB.
     */
    public final ProviderMapFactory bridgeMap;
    public final ValueProvider networkProvider;
    public final CookieBridge cookieBridge;
    public final RenderBridge renderBridge;
    public final ValueProvider optOutProvider;
    public final OptOutVerticalBridge optOutVerticalBridge;
    public final ConsentBridge consentBridge;
    public final InspectorGestureBridge inspectorGestureBridge;
    public final TestModeBridge testModeBridge;
    public final ValueProvider topicsConsentProvider;
    public final TopicsHelper topicsHelper;
    public final TopicsBridge topicsBridge;
    /**
     * Nine more command handlers, from "setCookie" to "invokeGetTopicsApiWithRecordObservation",
     * built with ProviderMapBuilder rather than a LinkedHashMap.
     */
    public final ProviderMapFactory bridgeMapB;
    public final BridgeRegistry bridgeRegistry;
    public final GridFactory gridFactory;
    public final ValueProvider sdkProvider;
    public final ValueProvider adStateProvider;
    public final ValueProvider slotProvider;
    /**
     * Combines loaderModule with slotProvider. It is the first entry of the five-element first
     * list of presenterList.
     */
    public final DelegatingProvider loaderHelper;
    /**
     * Wraps the constructor's requestScope argument through ofNullable, so a null scope is
     * accepted here. sessionProvider and profileHelper read it.
     */
    public final InstanceProvider requestScopeHolder;
    public final ValueProvider sessionProvider;
    public final ValueProvider sessionStateProvider;
    public final ValueProvider clientProvider;
    public final ValueProvider clientStateProvider;
    public final ValueProvider pipelineProvider;
    public final PipelineFactory pipelineFactory;
    public final PipelineHandler pipelineHandler;
    public final ValueProvider eventProvider;
    public final EventBridge eventBridge;
    public final EventFactory eventFactory;
    public final ValueProvider eventListProvider;
    public final ValueProvider eventSinkProvider;
    public final EventHelper eventHelper;
    public final EventRecorder eventRecorder;
    public final ValueProvider trackerProvider;
    public final ValueProvider trackerHolder;
    public final TrackerFactory trackerFactory;
    /**
     * Takes eight dependencies, including the tracker pair, slotProvider, requestProvider and the
     * parent's dispatchSource. It is the first provider added to handlerList.
     */
    public final ServiceFactory3 stateMachine;
    public final StateProvider stateProvider;
    public final StateRecorder stateRecorder;
    public final ProviderSetFactory stateListHolder;
    public final StateHelper stateHelper;
    public final StateSyncProvider stateSyncProvider;
    public final StateGuard stateGuard;
    public final StateListFactory stateListFactory;
    public final LoggerFactory loggerFactory;
    public final LoggerHelper loggerHelper;
    public final LoggerProvider loggerProvider;
    public final LoggerSink loggerSink;
    public final ProfileHelper profileHelper;
    public final ProfileProvider profileProvider;
    public final ProfileFactory profileFactory;
    public final ValueProvider reportProvider;
    public final StateGuard reportHelper;
    public final ReportBuilder reportBuilder;
    public final ReportFactory reportFactory;
    public final CookieBridge reportBridge;
    public final ContextProviderFactory reportSinkFactory;
    public final TopicsBridge reportBridgeB;
    public final ReportWriter reportWriter;
    public final ReportFormatter reportFormatter;
    public final ValueProvider reportCountProvider;
    public final ReportSender reportSender;
    public final ReportSenderFactory reportSenderFactory;
    public final InstanceProvider batchHolder;
    public final BatchFactory batchFactory;
    public final BatchProvider batchProvider;
    public final BatchHelper batchHelper;
    public final BatchSinkProvider batchSinkProvider;
    public final BatchSender batchSender;
    public final BatchBridge batchBridge;
    public final BatchRecorder batchRecorder;
    public final WebViewFactory batchScheduler;
    public final BatchTimer batchTimer;
    public final BatchQueue batchQueue;
    public final BatchQueueFactory batchQueueFactory;
    public final ServiceFactory batchHandler;
    /**
     * Holds 38 members: one ready instance (eventRecorder) and 37 providers, two of which come
     * straight from the parent (stateSource and extraHandler).
     */
    public final ProviderSetFactory handlerList;
    public final DispatchHelper dispatchHelper;
    public final ValueProvider dispatchProvider;
    public final ValueProvider dispatchListProvider;
    public final ProviderSetFactory dispatchListHolder;
    public final ValueProvider dispatchSinkProvider;
    public final PresenterFactory presenterFactory;
    public final PresenterProvider presenterProvider;
    public final ValueProvider presenterHolder;
    public final ValueProvider presenterBridge;
    public final ProviderSetFactory presenterList;
    public final ValueProvider presenterRegistry;
    public final PresenterHelper presenterHelper;
    public final ValueProvider presenterFallback;
    public final ValueProvider presenterInjector;
    /**
     * Wraps this component itself, so viewBinder, viewBridge and viewRendererBridge can reach it
     * through a provider.
     */
    public final InstanceProvider presenterHolderB;
    public final ViewBinder viewBinder;
    public final ViewFactory viewFactory;
    public final StateSyncProvider viewSinkProvider;
    public final ValueProvider viewProviderB;
    public final BatchQueueFactory viewHelper;
    public final ValueProvider viewRegistry;
    public final AdServiceProvider viewBridge;
    public final ContextSupplier viewAdapterFactory;
    public final ViewAdapterHelper viewAdapterHelper;
    public final ViewRendererFactory viewRendererFactory;
    public final ViewRendererBridge viewRendererBridge;
    public final ThirdPartyRenderer viewThirdPartyRenderer;
    /**
     * Four renderers keyed by the names "RtbRendererAppOpenInterstitial",
     * "FirstPartyRendererAppOpenInterstitial", "RecursiveRendererAppOpenInterstitial" and
     * "ThirdPartyRendererAppOpenInterstitial", in that order; RendererSelectorFactory reads it.
     */
    public final ProviderMapFactory rendererMap;
    public final ValueProvider rendererProvider2;
    public final RendererFactory rendererFactory;
    public final RendererBuilder rendererBuilder;
    public final EventBridge rendererHelper;
    public final ValueProvider rendererSinkProvider;
    public final ProviderSetFactory rendererListHolder;
    public final ValueProvider rendererListProvider;
    /**
     * Created from null, so ResponseProviderFactory receives a holder built without an instance.
     */
    public final InstanceProvider rendererOptional;
    public final AdCacheFactory adCacheFactory;
    public final AdCacheHelper adCacheHelper;
    public final AdCacheBuilder adCacheBuilder;
    public final AdCacheProvider adCacheProvider;
    public final AdCacheBridge adCacheBridge;
    public final AdCacheWrapper adCacheWrapper;
    public final NetworkAdapter networkAdapter;
    /**
     * One entry, keyed "Network", mapping to networkAdapter; NetworkDispatcher reads it with
     * networkRouter.
     */
    public final ProviderMapHolder networkMap;
    public final NetworkFactory networkFactory;
    public final ValueProvider networkProvider2;
    public final ValueProvider networkStateProvider;
    public final ValueProvider networkClientProvider;
    public final ValueProvider networkClientState;
    public final NetworkInterceptor networkInterceptor;
    public final AppMeasurementBridge networkBridge;
    public final NetworkFactory networkRecorder;
    public final NetworkHelper networkHelper;
    public final ValueProvider networkListProvider;
    public final ProviderSetFactory networkListHolder;
    public final NetworkRouter networkRouter;
    public final NetworkDispatcher networkDispatcher;
    public final RequestBuilder requestBuilder;
    public final RequestFactory requestFactory;
    public final RequestSink requestSink;
    public final ResponseBuilder responseBuilder;
    public final ProcessorProvider responseFactory;
    public final ResponseHolder responseHolder;
    public final ResponseRouter responseRouter;
    public final ValueProvider responseProvider;
    public final AuthFactory authFactory;
    public final AuthHelper authHelper;
    public final ReportFactory authBridge;
    public final AuthProvider authProvider;
    public final AuthStore authStore;
    public final AuthPolicy authPolicy;
    public final AuthTokenFactory authTokenFactory;
    public final ValueProvider authTokenProvider;
    public final SignalSupplier cacheFactory;
    public final StateListFactory cacheHelper;
    public final CacheBridge cacheBridge;
    public final CacheTrackerFactory cacheTrackerFactory;
    public final ValueProvider cacheTrackerProvider;
    public final CacheHolder cacheHolder;
    public final TopicsBridge cacheBridgeB;
    public final TestModeBridge cacheSinkFactory;
    public final CacheMap cacheMap;
    public final CacheBuilder cacheBuilder;
    public final ValueProvider schedulerProvider;
    public final ValueProvider schedulerFactory;
    public final ValueProvider schedulerHelper;
    public final ValueProvider schedulerClientProvider;
    public final SchedulerInjector schedulerInjector;
    public final SchedulerBridge schedulerBridge;
    public final OptOutVerticalBridge schedulerRecorder;
    public final ValueProvider schedulerTaskProvider;
    public final TaskFactory taskFactory;
    public final CookieBridge taskBridge;
    public final ProviderSetFactory taskList;
    public final ValueProvider taskProvider;
    public final TaskHelper taskHelper;
    public final TaskRegistry taskRegistry;
    public final TaskSink taskSink;
    public final TaskMap taskMap;
    public final ProviderSetFactory taskListHolder;
    public final ValueProvider taskQueueProvider;
    public final ReportWriter taskQueueFactory;
    public final InspectorGestureBridge taskQueueBridge;

    @Override
    public final SettingsStore getSettings() {
        SettingsStore settingsStore = this.context.settingsStore;
        ComponentChecks.checkNotNull(settingsStore);
        return settingsStore;
    }

    @Override
    public final SessionComponent createSession(AuthoringModule authoring, IdModule id, CallbackModule callback) {
        return new SessionComponentImpl(this.parentComponent, this.selfRef, authoring, id, callback);
    }

    @Override
    public final AdRenderer getRenderer() {
        return (AdRenderer) this.responseProvider.get();
    }

    @Override
    public final AdLoader getLoader() {
        return (AdLoader) this.presenterRegistry.get();
    }

    @Override
    public final Scheduler getScheduler() {
        return this.settings.scheduler;
    }

    @Override
    public final Preferences getPreferences() {
        return (Preferences) this.executorProvider.get();
    }

    /**
     * requestScope and batchScope go through InstanceProvider.ofNullable, so either may be null.
     * trackerModule feeds several tracker-style factories. loaderModule reaches only
     * DelegatingProvider, and clientModule only the networkClientProvider factory. storageModule
     * goes to WebViewFactory, SignalSupplier, CacheHolder and TaskFactory, and adStateModule only
     * to AdStateFactory.
     */
    public AppComponent4(AppComponent3 parentComponent, TrackerModule trackerModule, LoaderModule loaderModule, ClientModule clientModule, StorageModule storageModule, SettingsModule settings, ContextModule context, AdStateModule adStateModule, RequestScope requestScope, BatchScope batchScope) {
        // Assigned first so selfRef is set before anything can read it.
        this.selfRef = this;
        this.parentComponent = parentComponent;
        this.context = context;
        this.settings = settings;
        // Must stay ahead of the providers below. Java forbids reading a final field through this
        // before it is definitely assigned, so moving a dependency below its consumer breaks the
        // build.
        this.providerCache = new ProviderCache(context);
        // Built from the parent's executorSource; reused by getPreferences and six later
        // consumers.
        this.executorProvider = MemoizingProvider.wrap(new OptOutVerticalBridge(parentComponent.executorSource, 2));
        this.loopProvider = MemoizingProvider.wrap(new ConsentBridge(this.providerCache, 2));
        // Depends on loopProvider from the line above. It is then shared by adLoader, analytics,
        // clientProvider and stateMachine, so those all see one request provider.
        this.requestProvider = MemoizingProvider.wrap(new RequestProviderFactory(parentComponent.requestSource, parentComponent.clock, this.providerCache, this.loopProvider, EventRouter.DEFAULT));
        // One ThreadPolicy instance is handed to every consumer below that takes a thread policy,
        // from consentProvider to the last scheduler and task objects.
        ThreadPolicy threadPolicy = ThreadDefaults.DEFAULT;
        this.adLoader = new AdLoaderFactory(parentComponent.contextProvider, parentComponent.contextHolder, parentComponent.config, this.providerCache, EventRouter.DEFAULT, this.executorProvider, this.requestProvider);
        this.sessionFactory = new SessionFactory(parentComponent.contextHolder);
        this.dispatcherProvider = MemoizingProvider.wrap(DispatcherFactory.INSTANCE);
        // Built before being wrapped because it needs sessionFactory and dispatcherProvider, both
        // assigned just above.
        ViewProviderFactory viewProvider = new ViewProviderFactory(parentComponent.contextHolder, this.sessionFactory, parentComponent.config, StorageDefaults.INSTANCE, this.dispatcherProvider, 0);
        this.viewProvider = MemoizingProvider.wrap(viewProvider);
        this.signalsProvider = MemoizingProvider.wrap(SignalsFactory.INSTANCE);
        this.rendererProvider = MemoizingProvider.wrap(ProtoKeyFormat.INSTANCE);
        // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER. Its initial
        // capacity comes from MapCapacity.forSize for the two entries added next.
        LinkedHashMap linkedHashMapC = new LinkedHashMap(MapCapacity.forSize(2));
        // Throws NullPointerException with the message "provider" before the put, so a null value
        // never enters the map.
        Objects.requireNonNull(this.signalsProvider, "provider");
        linkedHashMapC.put(SignalType.SIGNALS, this.signalsProvider);
        Objects.requireNonNull(this.rendererProvider, "provider");
        linkedHashMapC.put(SignalType.RENDERER, this.rendererProvider);
        this.providerMap = new ProviderMapFactory(linkedHashMapC);
        // Kept in a local as well as the field so consentProvider can be built from the same
        // instance on the next lines.
        SignalRegistry signalRegistry = new SignalRegistry(this.viewProvider, this.providerMap);
        this.registry = signalRegistry;
        // Uses the shared threadPolicy and the signal registry, so consent reads go through the
        // same SIGNALS/RENDERER map.
        this.consentProvider = MemoizingProvider.wrap(new ConsentProviderFactory(threadPolicy, signalRegistry, 1));
        ArrayList arrayList = new ArrayList(2);
        List emptyList = Collections.emptyList();
        arrayList.add(RtbDefaults.INSTANCE);
        arrayList.add(SignalDefaults.INSTANCE);
        // The second list is Collections.emptyList(), so this group has only its two first-list
        // entries.
        this.listFactory = new ProviderSetFactory(arrayList, emptyList);
        // Combines requestProvider, the defaults group and the parent's analyticsSource;
        // resolverProvider consumes the wrapped result.
        AnalyticsFactory analyticsFactory = new AnalyticsFactory(this.requestProvider, this.listFactory, parentComponent.analyticsSource);
        this.analyticsProvider = MemoizingProvider.wrap(analyticsFactory);
        ArrayList arrayList2 = new ArrayList(1);
        List emptyList2 = Collections.emptyList();
        arrayList2.add(GateDefaults.INSTANCE);
        // Single first-list entry, GateDefaults.INSTANCE, and an empty second list; only
        // gateProvider reads it.
        this.listFactory2 = new ProviderSetFactory(arrayList2, emptyList2);
        // Order matters from here: timer feeds gate, and gate plus analytics feed resolver, so the
        // three lines cannot be swapped.
        this.timerProvider = MemoizingProvider.wrap(new TimerFactory(this.dispatcherProvider, 1));
        this.gateProvider = MemoizingProvider.wrap(new GateFactory(this.listFactory2, this.timerProvider, 2));
        this.resolverProvider = MemoizingProvider.wrap(new ResolverFactory(this.analyticsProvider, this.gateProvider));
        // Shared by webViewFactory, pipelineFactory, networkInterceptor and the auth, cache,
        // scheduler and task objects built later.
        this.storageProvider = MemoizingProvider.wrap(new StorageFactory(parentComponent.storageSource, parentComponent.contextProvider, 1));
        this.webViewFactory = new WebViewFactory(storageModule, this.storageProvider);
        this.scopeProvider = MemoizingProvider.wrap(ScopeFactory.INSTANCE);
        // Chain: pathResolver feeds fileResolver, which feeds pathCache, which feeds uriFactory,
        // which feeds configProvider. Each step needs the one before.
        this.pathResolver = new PathResolver(parentComponent.contextHolder);
        this.fileResolver = new FileResolver(this.pathResolver, parentComponent.fileSource);
        this.pathCache = new PathCache(this.fileResolver, parentComponent.policy);
        this.uriFactory = new UriFactory(this.scopeProvider, this.pathCache);
        this.configProvider = MemoizingProvider.wrap(new ConfigFactory(this.uriFactory, threadPolicy, 3));
        // The two lists are filled in interleaved order, but only each list's own order counts.
        // arrayList3 ends as [resolverProvider, configProvider] and arrayList4 as
        // [consentProvider, webViewFactory].
        ArrayList arrayList3 = new ArrayList(2);
        ArrayList arrayList4 = new ArrayList(2);
        arrayList4.add(this.consentProvider);
        arrayList3.add(this.resolverProvider);
        arrayList4.add(this.webViewFactory);
        arrayList3.add(this.configProvider);
        this.sourceList = new ProviderSetFactory(arrayList3, arrayList4);
        // Kept in a local so bridgeProvider can be built from it at once. bridgeProvider is then
        // shared by presenters, renderers, request and response objects.
        SourceListProvider listProvider = new SourceListProvider(this.sourceList);
        this.listProvider = listProvider;
        this.bridgeProvider = MemoizingProvider.wrap(new BridgeProviderFactory(parentComponent.idSource, listProvider));
        this.appMeasurementBridge = new AppMeasurementBridge(parentComponent.measurement, 0);
        this.inspectorBridge = new InspectorBridge(parentComponent.inspectorSource, 0);
        // Sized for two entries and keeps insertion order: "setAppMeasurementNPA" first, then
        // "setInspectorServerData".
        LinkedHashMap linkedHashMapC2 = new LinkedHashMap(MapCapacity.forSize(2));
        Objects.requireNonNull(this.appMeasurementBridge, "provider");
        linkedHashMapC2.put("setAppMeasurementNPA", this.appMeasurementBridge);
        Objects.requireNonNull(this.inspectorBridge, "provider");
        linkedHashMapC2.put("setInspectorServerData", this.inspectorBridge);
        this.bridgeMap = new ProviderMapFactory(linkedHashMapC2);
        // Takes the whole context module plus the parent's contextHolder. It becomes one of the
        // most shared providers, used by cookieBridge, the event, report and batch senders, view
        // and ad-cache pieces.
        this.networkProvider = MemoizingProvider.wrap(new NetworkProviderFactory(context, parentComponent.contextHolder, 0));
        this.cookieBridge = new CookieBridge(this.networkProvider, 0);
        this.renderBridge = new RenderBridge(parentComponent.renderSource, 0);
        this.optOutProvider = MemoizingProvider.wrap(new OptOutFactory(parentComponent.policy));
        // Same class as executorProvider's inner bridge, but with the parent's policy and a
        // different trailing argument, so it is a separate instance.
        this.optOutVerticalBridge = new OptOutVerticalBridge(parentComponent.policy, 0);
        this.consentBridge = new ConsentBridge(parentComponent.contextHolder, 0);
        this.inspectorGestureBridge = new InspectorGestureBridge(parentComponent.inspectorSource, 0);
        this.testModeBridge = new TestModeBridge(parentComponent.inspectorSource, 0);
        // Wraps ConsentDefaults.INSTANCE through ConstantProvider.of and is registered under
        // "setPrivacyPreservingApiConsent".
        this.topicsConsentProvider = ConstantProvider.of(ConsentDefaults.INSTANCE);
        // topicsBridge wraps this helper, and batchHandler takes it directly, so both share one
        // instance.
        this.topicsHelper = new TopicsHelper(parentComponent.contextHolder);
        this.topicsBridge = new TopicsBridge(this.topicsHelper, 0);
        // Handlers keyed by command name
        ProviderMapBuilder mapBuilder = new ProviderMapBuilder(9);
        // Nine puts follow, matching the nine passed to the builder. Each command name is a string
        // key, so a repeated name would hit the same key.
        mapBuilder.put("setCookie", this.cookieBridge);
        mapBuilder.put("setRenderInBrowser", this.renderBridge);
        mapBuilder.put("contentUrlOptedOutSetting", this.optOutProvider);
        mapBuilder.put("contentVerticalOptedOutSetting", this.optOutVerticalBridge);
        mapBuilder.put("setAppMeasurementConsentConfig", this.consentBridge);
        mapBuilder.put("setInspectorGesture", this.inspectorGestureBridge);
        mapBuilder.put("setTestMode", this.testModeBridge);
        mapBuilder.put("setPrivacyPreservingApiConsent", this.topicsConsentProvider);
        mapBuilder.put("invokeGetTopicsApiWithRecordObservation", this.topicsBridge);
        // The finished map becomes bridgeMapB; bridgeRegistry then joins it with the two-entry
        // bridgeMap.
        this.bridgeMapB = mapBuilder.build();
        // Takes the two maps separately, so the two-entry map and the nine-entry map keep their
        // own identities.
        this.bridgeRegistry = new BridgeRegistry(this.bridgeMap, this.bridgeMapB);
        // Uses four parent sources (grid, layout, display, time); only adStateProvider consumes
        // it.
        this.gridFactory = new GridFactory(parentComponent.gridSource, parentComponent.layoutSource, parentComponent.displaySource, parentComponent.timeSource);
        this.sdkProvider = MemoizingProvider.wrap(new SdkProviderFactory(context, this.loopProvider, 0));
        // Shared by rendererFactory, rendererBuilder, presenterInjector and viewRendererFactory,
        // so ad state comes from one provider.
        this.adStateProvider = MemoizingProvider.wrap(new AdStateFactory(adStateModule, parentComponent.analyticsSource, this.gridFactory, this.sdkProvider, parentComponent.sdkVersionSource));
        this.slotProvider = MemoizingProvider.wrap(new SlotFactory(parentComponent.contextHolder, parentComponent.clock, 2));
        this.loaderHelper = new DelegatingProvider(loaderModule, this.slotProvider, 1);
        // The cast narrows the ofNullable result to InstanceProvider; a null requestScope is still
        // accepted.
        this.requestScopeHolder = (InstanceProvider) InstanceProvider.ofNullable(requestScope);
        // Built from viewProvider and the request-scope holder. rendererSinkProvider,
        // networkProvider2, authTokenProvider, cacheTrackerProvider and schedulerHelper all wrap
        // this same provider later.
        this.sessionProvider = MemoizingProvider.wrap(new SessionProviderFactory(this.viewProvider, this.requestScopeHolder, 1));
        this.sessionStateProvider = MemoizingProvider.wrap(new SessionStateFactory(this.sessionProvider));
        this.clientProvider = MemoizingProvider.wrap(new ClientFactory(this.requestProvider, parentComponent.requestSource, 1));
        this.clientStateProvider = MemoizingProvider.wrap(new ClientStateFactory(this.timerProvider, parentComponent.timeSource, parentComponent.clock));
        // Needs clientProvider and clientStateProvider from the two lines above; the pair is
        // reused by networkClientState and schedulerClientProvider.
        this.pipelineProvider = MemoizingProvider.wrap(new PipelineProviderFactory(this.clientProvider, threadPolicy, this.clientStateProvider, 1));
        this.pipelineFactory = new PipelineFactory(this.storageProvider);
        this.pipelineHandler = new PipelineHandler(settings, 2);
        // EventProviderFactory appears again for trackerProvider with different inputs, so the two
        // wrapped providers are separate.
        this.eventProvider = MemoizingProvider.wrap(new EventProviderFactory(parentComponent.inspectorSource, this.providerCache, this.loopProvider, 3));
        this.eventBridge = new EventBridge(this.eventProvider);
        this.eventFactory = new EventFactory(this.networkProvider);
        this.eventListProvider = MemoizingProvider.wrap(new EventListFactory(this.networkProvider, this.eventFactory, 1));
        // Reuses the BatchBridge class with bridgeProvider and networkProvider; batchBridge below
        // is a separate instance built from threadPolicy and providerCache.
        this.eventSinkProvider = MemoizingProvider.wrap(new BatchBridge(this.bridgeProvider, this.networkProvider, 1));
        this.eventHelper = new EventHelper(threadPolicy, 2);
        // Built from eventHelper and the parent's idSource; added to handlerList as its only ready
        // instance rather than as a provider.
        this.eventRecorder = new EventRecorder(this.eventHelper, parentComponent.idSource, 1);
        this.trackerProvider = MemoizingProvider.wrap(new EventProviderFactory(parentComponent.analyticsSource, parentComponent.clock, this.providerCache, 1));
        // trackerHolder is shared by trackerFactory, stateMachine and all the trackerModule-based
        // factories later, so tracking reads one holder.
        this.trackerHolder = MemoizingProvider.wrap(new TrackerHolderFactory(parentComponent.analyticsSource, this.trackerProvider, 0));
        this.trackerFactory = new TrackerFactory(this.trackerHolder);
        this.stateMachine = new ServiceFactory3(parentComponent.contextHolder, this.trackerFactory, parentComponent.trackerSource, this.trackerHolder, this.slotProvider, this.providerCache, this.requestProvider, parentComponent.dispatchSource);
        this.stateProvider = new StateProvider(parentComponent.stateSource, this.providerCache, parentComponent.contextHolder, parentComponent.batchSource);
        this.stateRecorder = new StateRecorder(parentComponent.analyticsSource, this.providerCache, 1);
        ArrayList arrayList5 = new ArrayList(1);
        List emptyList3 = Collections.emptyList();
        // Kept in a local and reused for reportSender, batchHelper and batchSender, so they all
        // use the route also held by stateListHolder.
        EventRoute eventRoute = EventRouter.DEFAULT;
        arrayList5.add(eventRoute);
        // Single first-list entry, the default event route, and an empty second list; stateHelper
        // and stateListFactory read it.
        this.stateListHolder = new ProviderSetFactory(arrayList5, emptyList3);
        this.stateHelper = new StateHelper(threadPolicy, parentComponent.contextHolder, this.stateListHolder, 2);
        this.stateSyncProvider = new StateSyncProvider(threadPolicy, parentComponent.countSource, parentComponent.syncSource, parentComponent.syncConfigSource, 1);
        this.stateGuard = new StateGuard(this.networkProvider, threadPolicy, 2);
        this.stateListFactory = new StateListFactory(this.stateListHolder, 2);
        this.loggerFactory = new LoggerFactory(context);
        this.loggerHelper = new LoggerHelper(this.loggerFactory, 2);
        this.loggerProvider = new LoggerProvider(parentComponent.contextHolder, threadPolicy, 3);
        this.loggerSink = new LoggerSink(this.eventFactory, this.eventListProvider, parentComponent.contextHolder, 2);
        this.profileHelper = new ProfileHelper(this.requestScopeHolder, 1);
        this.profileProvider = new ProfileProvider(threadPolicy, this.providerCache, parentComponent.config, parentComponent.clock, 2);
        this.profileFactory = new ProfileFactory(threadPolicy, parentComponent.contextHolder, 1);
        this.reportProvider = MemoizingProvider.wrap(new ReportProviderFactory(parentComponent.reportSource, parentComponent.contextHolder));
        // A second StateGuard instance, built from reportProvider rather than networkProvider, so
        // it is separate from stateGuard.
        this.reportHelper = new StateGuard(this.reportProvider, threadPolicy, 1);
        this.reportBuilder = new ReportBuilder(parentComponent.contextHolder, parentComponent.config, parentComponent.reportConfig, 1);
        this.reportFactory = new ReportFactory(parentComponent.contextHolder);
        this.reportBridge = new CookieBridge(threadPolicy, 1);
        this.reportSinkFactory = new ContextProviderFactory(parentComponent.sinkSource, parentComponent.contextHolder, 0);
        this.reportBridgeB = new TopicsBridge(threadPolicy, 3);
        this.reportWriter = new ReportWriter(parentComponent.renderSource, 0);
        this.reportFormatter = new ReportFormatter(parentComponent.batchSource);
        // Wrapped because reportSender and viewFactory both take it and must see the same count
        // provider.
        this.reportCountProvider = MemoizingProvider.wrap(new InspectorGestureBridge(parentComponent.countSource, 3));
        // Takes eight inputs. It must come after networkProvider, providerCache and
        // reportCountProvider, which are all assigned above.
        this.reportSender = new ReportSender(parentComponent.idSource, eventRoute, parentComponent.senderConfig, this.networkProvider, this.providerCache, this.reportCountProvider, parentComponent.countSource, parentComponent.senderSource);
        this.reportSenderFactory = new ReportSenderFactory(parentComponent.contextHolder);
        // Same pattern as requestScopeHolder: batchScope may be null, and batchFactory receives
        // the holder either way.
        this.batchHolder = (InstanceProvider) InstanceProvider.ofNullable(batchScope);
        this.batchFactory = new BatchFactory(this.batchHolder, 2);
        this.batchProvider = new BatchProvider(this.dispatcherProvider, this.loopProvider, 2);
        this.batchHelper = new BatchHelper(parentComponent.batchHelperSource, this.providerCache, eventRoute);
        this.batchSinkProvider = new BatchSinkProvider(parentComponent.inspectorSource);
        this.batchSender = new BatchSender(parentComponent.idSource, eventRoute, this.networkProvider, this.providerCache, parentComponent.contextProvider);
        this.batchBridge = new BatchBridge(threadPolicy, this.providerCache, 2);
        this.batchRecorder = new BatchRecorder(parentComponent.contextHolder, parentComponent.batchSource, parentComponent.idSource);
        // Reuses the WebViewFactory class with threadPolicy, providerCache and the parent's
        // schedulerSource, so this field and webViewFactory are separate instances.
        this.batchScheduler = new WebViewFactory(threadPolicy, this.providerCache, parentComponent.schedulerSource, 2);
        this.batchTimer = new BatchTimer(parentComponent.contextHolder, 1);
        this.batchQueue = new BatchQueue(parentComponent.contextHolder, threadPolicy, this.providerCache, parentComponent.config, 1);
        this.batchQueueFactory = new BatchQueueFactory(threadPolicy, 1);
        this.batchHandler = new ServiceFactory(parentComponent.policy, parentComponent.contextHolder, parentComponent.idSource, this.topicsHelper, this.providerCache);
        // Sized for 37 providers and 1 instance. It matches the one addElement and the 37
        // addProvider calls that follow, from stateMachine to batchHandler.
        SetBuilder builder = new SetBuilder(37, 1);
        builder.addElement(this.eventRecorder);
        builder.addProvider(this.stateMachine);
        builder.addProvider(this.stateProvider);
        builder.addProvider(this.stateRecorder);
        builder.addProvider(this.stateHelper);
        builder.addProvider(this.stateSyncProvider);
        builder.addProvider(this.stateGuard);
        builder.addProvider(this.stateListFactory);
        builder.addProvider(this.loggerHelper);
        builder.addProvider(this.loggerProvider);
        builder.addProvider(this.loggerSink);
        builder.addProvider(this.profileHelper);
        builder.addProvider(this.profileProvider);
        builder.addProvider(this.profileFactory);
        builder.addProvider(this.reportHelper);
        builder.addProvider(this.reportBuilder);
        // A provider owned by the parent; it joins this set directly, without wrapping.
        builder.addProvider(this.parentComponent.stateSource);
        builder.addProvider(this.reportFactory);
        // Another parent-owned provider, extraHandler, placed between reportFactory and
        // reportBridge.
        builder.addProvider(this.parentComponent.extraHandler);
        builder.addProvider(this.reportBridge);
        builder.addProvider(this.reportSinkFactory);
        builder.addProvider(this.reportBridgeB);
        builder.addProvider(this.reportWriter);
        builder.addProvider(this.reportFormatter);
        builder.addProvider(this.reportSender);
        builder.addProvider(this.reportSenderFactory);
        builder.addProvider(this.batchFactory);
        builder.addProvider(this.batchProvider);
        builder.addProvider(this.batchHelper);
        builder.addProvider(this.batchSinkProvider);
        builder.addProvider(this.batchSender);
        builder.addProvider(this.batchBridge);
        builder.addProvider(this.batchRecorder);
        builder.addProvider(this.batchScheduler);
        builder.addProvider(this.batchTimer);
        builder.addProvider(this.batchQueue);
        builder.addProvider(this.batchQueueFactory);
        builder.addProvider(this.batchHandler);
        // The built set goes to dispatchHelper only.
        this.handlerList = builder.build();
        // Consumes the 38-member handler set with executorProvider and the parent's displaySource;
        // presenterFactory takes it afterwards.
        this.dispatchHelper = new DispatchHelper(parentComponent.contextHolder, this.handlerList, this.executorProvider, parentComponent.displaySource);
        this.dispatchProvider = MemoizingProvider.wrap(new DispatchProviderFactory(parentComponent.analyticsSource, parentComponent.dispatchSource, this.providerCache, this.loopProvider));
        this.dispatchListProvider = MemoizingProvider.wrap(new DispatchListFactory(this.dispatchProvider, 1));
        List listEmptyList = Collections.emptyList();
        ArrayList arrayList6 = new ArrayList(1);
        arrayList6.add(this.dispatchListProvider);
        // The first list is empty and the second holds dispatchListProvider alone;
        // dispatchSinkProvider wraps this group.
        this.dispatchListHolder = new ProviderSetFactory(listEmptyList, arrayList6);
        this.dispatchSinkProvider = MemoizingProvider.wrap(new DispatchSinkFactory(this.dispatchListHolder, 1));
        // Takes eleven dependencies, so it must come after dispatchHelper and
        // dispatchSinkProvider. Other consumers share this one instance: presenterProvider, and
        // later responseProvider.
        this.presenterFactory = new PresenterFactory(this.bridgeProvider, parentComponent.config, this.eventFactory, this.sessionFactory, this.eventListProvider, this.eventSinkProvider, parentComponent.policy, this.dispatcherProvider, this.dispatchHelper, this.providerCache, this.dispatchSinkProvider);
        this.presenterProvider = new PresenterProvider(parentComponent.contextHolder, this.presenterFactory, this.scopeProvider, this.fileResolver, parentComponent.policy);
        // Shared by presenterBridge and schedulerTaskProvider, so both go through one presenter
        // holder.
        this.presenterHolder = MemoizingProvider.wrap(new PresenterHolderFactory(this.presenterProvider, parentComponent.policy, 3));
        this.presenterBridge = MemoizingProvider.wrap(new TrackerHolderFactory(this.presenterHolder, threadPolicy, 1));
        // arrayList7 receives five entries (loaderHelper, sessionStateProvider, pipelineProvider,
        // eventBridge, presenterBridge). arrayList8 receives two (pipelineFactory,
        // pipelineHandler), matching their initial capacities.
        ArrayList arrayList7 = new ArrayList(5);
        ArrayList arrayList8 = new ArrayList(2);
        arrayList7.add(this.loaderHelper);
        arrayList7.add(this.sessionStateProvider);
        arrayList7.add(this.pipelineProvider);
        arrayList8.add(this.pipelineFactory);
        arrayList8.add(this.pipelineHandler);
        arrayList7.add(this.eventBridge);
        arrayList7.add(this.presenterBridge);
        this.presenterList = new ProviderSetFactory(arrayList7, arrayList8);
        // getLoader returns this provider's value cast to AdLoader. rendererBuilder also takes it.
        this.presenterRegistry = MemoizingProvider.wrap(new PresenterRegistryFactory(settings, this.presenterList, 0));
        this.presenterHelper = new PresenterHelper(context);
        // Wraps LoaderModule.INSTANCE; only presenterInjector consumes it.
        this.presenterFallback = MemoizingProvider.wrap(LoaderModule.INSTANCE);
        // Takes nine inputs; rendererFactory, rendererBuilder and responseProvider all share the
        // wrapped result.
        this.presenterInjector = MemoizingProvider.wrap(new PresenterInjectorFactory(this.adStateProvider, parentComponent.config, this.trackerFactory, parentComponent.trackerSource, this.networkProvider, this.presenterHelper, this.presenterFallback, parentComponent.analyticsSource, parentComponent.reportSource));
        // The component wraps itself while still inside its own constructor. Consumers given this
        // holder receive the component before the fields assigned after this line are set.
        this.presenterHolderB = (InstanceProvider) InstanceProvider.of(this);
        this.viewBinder = new ViewBinder(this.networkProvider, this.presenterHolderB);
        this.viewFactory = new ViewFactory(this.reportCountProvider, parentComponent.countSource);
        this.viewSinkProvider = new StateSyncProvider(this.bridgeProvider, parentComponent.rendererSource, this.viewBinder, this.viewFactory, 0);
        this.viewProviderB = MemoizingProvider.wrap(new ViewCacheFactory(parentComponent.contextHolder, parentComponent.idSource, parentComponent.viewConfig, this.executorProvider, 0));
        this.viewHelper = new BatchQueueFactory(parentComponent.helperSource, 0);
        this.viewRegistry = MemoizingProvider.wrap(new ViewRegistryFactory(this.networkProvider, parentComponent.reportSource, this.viewProviderB, parentComponent.config, parentComponent.valueSupplier, this.viewProvider, this.viewHelper, parentComponent.activitySource, parentComponent.activityConfig));
        // A local alias of presenterHolderB, passed as the first argument to AdServiceProvider.
        InstanceProvider viewProvider2 = this.presenterHolderB;
        this.viewBridge = new AdServiceProvider(viewProvider2, this.networkProvider, parentComponent.viewSource, this.viewRegistry, this.providerCache, parentComponent.config, parentComponent.activitySource);
        this.viewAdapterFactory = new ContextSupplier(context);
        this.viewAdapterHelper = new ViewAdapterHelper(settings);
        this.viewRendererFactory = new ViewRendererFactory(parentComponent.contextProvider, this.viewAdapterFactory, this.viewAdapterHelper, this.adStateProvider, this.sdkProvider);
        this.viewRendererBridge = new ViewRendererBridge(this.networkProvider, this.presenterHolderB);
        this.viewThirdPartyRenderer = new ThirdPartyRenderer(this.bridgeProvider, parentComponent.rendererSource, parentComponent.thirdPartySource, this.viewRendererBridge);
        // Renderers keyed by renderer name
        LinkedHashMap linkedHashMapC3 = new LinkedHashMap(MapCapacity.forSize(4));
        // Each renderer is null-checked before insertion. Insertion order is Rtb, FirstParty,
        // Recursive, ThirdParty, and the map is sized via MapCapacity.forSize for four.
        Objects.requireNonNull(this.viewSinkProvider, "provider");
        linkedHashMapC3.put("RtbRendererAppOpenInterstitial", this.viewSinkProvider);
        Objects.requireNonNull(this.viewBridge, "provider");
        linkedHashMapC3.put("FirstPartyRendererAppOpenInterstitial", this.viewBridge);
        Objects.requireNonNull(this.viewRendererFactory, "provider");
        linkedHashMapC3.put("RecursiveRendererAppOpenInterstitial", this.viewRendererFactory);
        Objects.requireNonNull(this.viewThirdPartyRenderer, "provider");
        linkedHashMapC3.put("ThirdPartyRendererAppOpenInterstitial", this.viewThirdPartyRenderer);
        this.rendererMap = new ProviderMapFactory(linkedHashMapC3);
        // Built from the four-renderer map. rendererFactory and rendererBuilder both take this one
        // provider.
        this.rendererProvider2 = MemoizingProvider.wrap(new RendererSelectorFactory(this.rendererMap));
        this.rendererFactory = new RendererFactory(parentComponent.idSource, this.rendererProvider2, this.adStateProvider, this.presenterInjector);
        // Takes eleven inputs, including rendererFactory from the line above, so it must follow
        // it.
        this.rendererBuilder = new RendererBuilder(parentComponent.contextHolder, this.bridgeProvider, this.adStateProvider, this.presenterRegistry, this.presenterInjector, parentComponent.sdkVersionSource, this.rendererProvider2, parentComponent.idSource, this.sdkProvider, this.executorProvider, this.rendererFactory);
        // Reuses the EventBridge class with trackerModule and trackerHolder; eventBridge above is
        // a separate instance built from eventProvider.
        this.rendererHelper = new EventBridge(trackerModule, this.trackerHolder, 1);
        this.rendererSinkProvider = MemoizingProvider.wrap(new RendererSinkFactory(this.sessionProvider, threadPolicy, 1));
        ArrayList arrayList9 = new ArrayList(2);
        List emptyList4 = Collections.emptyList();
        arrayList9.add(this.rendererHelper);
        arrayList9.add(this.rendererSinkProvider);
        // First list holds rendererHelper then rendererSinkProvider, and the second is empty;
        // rendererListProvider wraps it for responseProvider.
        this.rendererListHolder = new ProviderSetFactory(arrayList9, emptyList4);
        this.rendererListProvider = MemoizingProvider.wrap(new RendererListFactory(this.rendererListHolder, 0));
        // Same ofNullable pattern as the two scope holders, but always with null here.
        this.rendererOptional = (InstanceProvider) InstanceProvider.ofNullable(null);
        this.adCacheFactory = new AdCacheFactory(parentComponent.contextHolder);
        this.adCacheHelper = new AdCacheHelper(parentComponent.cacheSource);
        // Takes adCacheHelper; adCacheProvider, adCacheWrapper and responseFactory all share the
        // resulting builder or helper.
        this.adCacheBuilder = new AdCacheBuilder(parentComponent.contextHolder, parentComponent.cacheConfig, this.adCacheHelper, parentComponent.cacheStore, parentComponent.executorSource);
        this.adCacheProvider = new AdCacheProvider(this.adCacheFactory, this.adCacheBuilder, parentComponent.executorSource, parentComponent.contextHolder, parentComponent.config);
        this.adCacheBridge = new AdCacheBridge(this.networkProvider);
        this.adCacheWrapper = new AdCacheWrapper(this.adCacheBridge, this.adCacheBuilder);
        // Combines adCacheWrapper with the shared context, cache, id, scope and executor
        // providers. It becomes the only value in networkMap.
        this.networkAdapter = new NetworkAdapter(parentComponent.contextHolder, this.providerCache, this.adCacheWrapper, parentComponent.idSource, this.scopeProvider, this.executorProvider);
        LinkedHashMap linkedHashMapC4 = new LinkedHashMap(MapCapacity.forSize(1));
        linkedHashMapC4.put("Network", this.networkAdapter);
        this.networkMap = new ProviderMapHolder(linkedHashMapC4);
        this.networkFactory = new NetworkFactory(trackerModule, this.trackerHolder);
        this.networkProvider2 = MemoizingProvider.wrap(new SessionNetworkFactory(this.sessionProvider, threadPolicy));
        this.networkStateProvider = MemoizingProvider.wrap(new NetworkStateFactory(parentComponent.contextHolder, this.providerCache, parentComponent.config, parentComponent.policy, parentComponent.syncSource, parentComponent.executorSource));
        // Reuses the ReportFormatter class with clientModule and networkStateProvider;
        // reportFormatter above is a separate instance built from the parent's batchSource.
        this.networkClientProvider = MemoizingProvider.wrap(new ReportFormatter(clientModule, this.networkStateProvider));
        this.networkClientState = MemoizingProvider.wrap(new NetworkClientStateFactory(this.clientProvider, this.clientStateProvider));
        this.networkInterceptor = new NetworkInterceptor(this.storageProvider);
        this.networkBridge = new AppMeasurementBridge(settings, 2);
        this.networkRecorder = new NetworkFactory(this.eventProvider, threadPolicy, 1);
        this.networkHelper = new NetworkHelper(parentComponent.contextHolder, parentComponent.sinkSource);
        this.networkListProvider = MemoizingProvider.wrap(new NetworkListFactory(this.networkHelper, threadPolicy, 2));
        // arrayList10 receives six entries (networkFactory, networkProvider2,
        // networkClientProvider, networkClientState, networkRecorder, networkListProvider).
        // arrayList11 receives two (networkInterceptor, networkBridge).
        ArrayList arrayList10 = new ArrayList(6);
        ArrayList arrayList11 = new ArrayList(2);
        arrayList10.add(this.networkFactory);
        arrayList10.add(this.networkProvider2);
        arrayList10.add(this.networkClientProvider);
        arrayList10.add(this.networkClientState);
        arrayList11.add(this.networkInterceptor);
        arrayList11.add(this.networkBridge);
        arrayList10.add(this.networkRecorder);
        arrayList10.add(this.networkListProvider);
        this.networkListHolder = new ProviderSetFactory(arrayList10, arrayList11);
        // The router is shared by networkDispatcher and responseRouter, so both use the same
        // six-plus-two group.
        this.networkRouter = new NetworkRouter(this.networkListHolder);
        this.networkDispatcher = new NetworkDispatcher(this.networkMap, this.networkRouter);
        // Chain: requestBuilder feeds requestFactory, which feeds requestSink; the sink also takes
        // bridgeProvider.
        this.requestBuilder = new RequestBuilder(parentComponent.contextHolder, parentComponent.idSource);
        this.requestFactory = new RequestFactory(this.requestBuilder);
        this.requestSink = new RequestSink(this.requestFactory, this.bridgeProvider);
        this.responseBuilder = new ResponseBuilder(parentComponent.contextHolder, parentComponent.idSource);
        this.responseFactory = new ProcessorProvider(parentComponent.contextHolder, parentComponent.responseSource, parentComponent.responseConfig, this.adCacheHelper);
        // Pairs responseBuilder with the ProcessorProvider just built; responseRouter takes the
        // pair.
        this.responseHolder = new ResponseHolder(this.responseBuilder, this.responseFactory);
        // Takes eight inputs, including networkRouter, so it must follow the network group.
        this.responseRouter = new ResponseRouter(this.networkRouter, this.responseHolder, this.bridgeProvider, this.providerCache, parentComponent.config, parentComponent.executorSource, this.executorProvider, parentComponent.contextHolder);
        // getRenderer reads this provider. It takes thirteen dependencies: adLoader,
        // providerCache, bridgeProvider, bridgeRegistry, rendererBuilder, rendererListProvider,
        // rendererOptional, adCacheProvider, presenterFactory, networkDispatcher, sdkProvider,
        // requestSink and responseRouter. So it must come after all of them.
        this.responseProvider = MemoizingProvider.wrap(new ResponseProviderFactory(this.adLoader, this.providerCache, this.bridgeProvider, this.bridgeRegistry, this.rendererBuilder, this.rendererListProvider, this.rendererOptional, this.adCacheProvider, this.presenterFactory, this.networkDispatcher, this.sdkProvider, this.requestSink, this.responseRouter));
        // From here to the end, each object takes storageProvider, settings, trackerModule with
        // trackerHolder, context, sessionProvider, dispatchProvider, presenterHolder or the client
        // pair. None of the earlier constructor steps reads them.
        this.authFactory = new AuthFactory(this.storageProvider);
        this.authHelper = new AuthHelper(settings, 1);
        this.authBridge = new ReportFactory(trackerModule, this.trackerHolder, 1);
        this.authProvider = new AuthProvider(this.storageProvider);
        this.authStore = new AuthStore(settings, 0);
        this.authPolicy = new AuthPolicy(context);
        this.authTokenFactory = new AuthTokenFactory(trackerModule, this.trackerHolder, 1);
        // Reuses the StateRecorder class with sessionProvider and threadPolicy; stateRecorder
        // above is a separate instance built from analyticsSource and providerCache.
        this.authTokenProvider = MemoizingProvider.wrap(new StateRecorder(this.sessionProvider, threadPolicy, 0));
        this.cacheFactory = new SignalSupplier(storageModule, this.storageProvider);
        this.cacheHelper = new StateListFactory(settings, 3);
        this.cacheBridge = new CacheBridge(settings, 0);
        this.cacheTrackerFactory = new CacheTrackerFactory(trackerModule, this.trackerHolder, 1);
        // Reuses the EventRecorder class with sessionProvider; eventRecorder above, built from
        // eventHelper, is a separate object.
        this.cacheTrackerProvider = MemoizingProvider.wrap(new EventRecorder(this.sessionProvider, threadPolicy, 0));
        this.cacheHolder = new CacheHolder(storageModule, this.storageProvider);
        this.cacheBridgeB = new TopicsBridge(settings, 4);
        this.cacheSinkFactory = new TestModeBridge(settings, 1);
        this.cacheMap = new CacheMap(settings, 2);
        this.cacheBuilder = new CacheBuilder(settings);
        this.schedulerProvider = MemoizingProvider.wrap(new SchedulerProviderFactory(trackerModule, this.trackerHolder, 1));
        this.schedulerFactory = MemoizingProvider.wrap(new DispatchTaskFactory(this.dispatchProvider, 0));
        // Reuses the LoggerProvider class with sessionProvider; loggerProvider above, built from
        // contextHolder, is a separate instance.
        this.schedulerHelper = MemoizingProvider.wrap(new LoggerProvider(this.sessionProvider, threadPolicy, 2));
        this.schedulerClientProvider = MemoizingProvider.wrap(new SchedulerClientFactory(this.clientProvider, threadPolicy, this.clientStateProvider, 1));
        this.schedulerInjector = new SchedulerInjector(this.storageProvider);
        this.schedulerBridge = new SchedulerBridge(settings, 2);
        this.schedulerRecorder = new OptOutVerticalBridge(settings, 3);
        // Wraps presenterHolder, so scheduled presenter tasks share the holder used by
        // presenterBridge.
        this.schedulerTaskProvider = MemoizingProvider.wrap(new PresenterTaskFactory(this.presenterHolder, 2));
        this.taskFactory = new TaskFactory(storageModule, this.storageProvider, threadPolicy, 2);
        this.taskBridge = new CookieBridge(settings, 2);
        ArrayList arrayList12 = new ArrayList(2);
        arrayList12.add(this.taskFactory);
        arrayList12.add(this.taskBridge);
        // The first list is empty and the second holds taskFactory then taskBridge; taskProvider
        // wraps this group.
        this.taskList = new ProviderSetFactory(Collections.emptyList(), arrayList12);
        this.taskProvider = MemoizingProvider.wrap(new TaskListFactory(this.taskList, 1));
        this.taskHelper = new TaskHelper(settings);
        this.taskRegistry = new TaskRegistry();
        this.taskSink = new TaskSink(settings, 0);
        this.taskMap = new TaskMap(settings, 1);
        ArrayList arrayList13 = new ArrayList(1);
        arrayList13.add(this.taskMap);
        // The first list is empty and the second holds only taskMap; taskQueueProvider reads this
        // group through InspectorBridge.
        this.taskListHolder = new ProviderSetFactory(Collections.emptyList(), arrayList13);
        this.taskQueueProvider = MemoizingProvider.wrap(new InspectorBridge(this.taskListHolder, 1));
        this.taskQueueFactory = new ReportWriter(settings, 2);
        // Last assignment. Every final field is now set, so the getters may be called once the
        // constructor returns.
        this.taskQueueBridge = new InspectorGestureBridge(settings, 4);
    }
}
