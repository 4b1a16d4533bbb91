/*
 * Builds and holds the object graph for one application context: the constructor turns the parent
 * component, module, scope, context and a few factories into providers, factories, keyed maps and
 * provider sets, then stores each in a public field. Construction runs in strict dependency order,
 * because each object takes earlier fields or locals as constructor arguments and a field read
 * before its assignment would still be null. Many objects share the same ContextHolder, the same
 * ExecutorHolder.INSTANCE executor and the same session router. The accessor methods at the end
 * hand out results from a few of these providers, or values read from the context and module,
 * without building anything new, except newRequestComponent, which builds a fresh request
 * component around this registry.
 */
package app.core;

import app.base.ExecutorHolder;
import app.base.HandlerSource;
import app.base.PrivacyConsentSource;
import app.bridge.BridgeSource;
import app.display.RendererSource;
import app.events.EventFactory;
import app.events.ModuleEventHandler;
import app.events.ModuleEventUpdater;
import app.setup.ResourceFactory;
import app.setup.SetBuilder;
import app.support.ClockFactory;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Final, so no subclass can override the accessors or change how the graph is built. Every field
 * is public and is assigned only in the constructor shown here. The fields are grouped roughly by
 * the stage that creates them: context and session, rendering, bindings, detection, signals,
 * requests, renderers, network, native, and module or scope hooks.
 */
public final class ServiceRegistry extends BaseRegistry {

    /**
     * Set by the field initializer, which runs before the constructor body, so it already refers
     * to this registry when the constructor wraps it in InstanceFactory.of and when
     * newRequestComponent passes it on.
     */
    public final ServiceRegistry self = this;
    /**
     * Parent component. Most constructor arguments below are read from its provider fields, either
     * directly or through the local aliases signalParent, collectorParent, requestParent,
     * rendererParent, loadParent, networkParent, monitorParent and nativeParent, which all point
     * to this same object.
     */
    public final AppComponent component;
    /**
     * Application context. It feeds the ContextHolder and several bindings, and
     * redeemDialogInjector() reads its injector field on each call.
     */
    public final ApplicationContext context;
    /**
     * Module whose eventReporter field eventReporter() returns, and which is also the first
     * argument to many module-specific factories near the end of the constructor.
     */
    public final AppModule appModule;
    /**
     * This field and those down to optionalSignalFactory are not final, so outside code could
     * replace them after construction. The objects built in the constructor received the value
     * these fields held at that moment as a plain argument.
     */
    public ContextHolder contextHolder;
    public ProcessorProvider contextProvider;
    public ValueProvider executorProvider;
    public ValueProvider storage;
    public ValueProvider sessionProvider;
    /**
     * Built from the parent's component instance, context source and clock plus the context,
     * executor and session providers, and later passed as the first argument to AdLoaderFactory.
     */
    public ProcessorFactory processorFactory;
    public LoaderFactory loaderFactory;
    public RenderBinder stateHolder;
    public ValueProvider memoryCacheProvider;
    public ValueProvider rendererProvider;
    public ValueProvider signalsProvider;
    public ValueProvider renderProvider;
    /**
     * Two-entry map keyed by SignalKind, read by signalFactory together with rendererProvider.
     */
    public ProviderMap providerMap;
    public SignalFactory signalFactory;
    public ValueProvider mediaProvider;
    /**
     * Provider set holding HandlerSource and BridgeSource in that order, with an empty second
     * list. It is consumed by clockProvider.
     */
    public ProviderSet listFactory;
    public ValueProvider clockProvider;
    public ProviderSet listFactory2;
    public ValueProvider adapterProvider;
    public ValueProvider configProvider;
    public ValueProvider runtimeProvider;
    public ValueProvider hostProvider;
    public BannerFactory bannerFactory;
    public ValueProvider tokenProvider;
    public StateFactory stateFactory;
    public StoreFactory storeFactory;
    public HolderFactory holderFactory;
    public LoaderFactory2 loaderFactory2;
    public ValueProvider loaderTaskProvider;
    /**
     * Set of two direct providers and two further entries, wrapped by requestRouter and through it
     * by sessionRouter.
     */
    public ProviderSet listHolder;
    public RequestRouter requestRouter;
    public ValueProvider sessionRouter;
    public PipelineProvider pipelineProvider;
    public PipelineProvider2 pipelineProvider2;
    /**
     * Map from the two string keys "setAppMeasurementNPA" and "setInspectorServerData" to pipeline
     * providers. bindingRegistry combines it with bindingMap.
     */
    public ProviderMap mapHolder;
    public ValueProvider adProvider;
    public CookieBinder cookieBinder;
    public RenderBinder renderBinder;
    public ValueProvider optOutProvider;
    public RatingBinder ratingBinder;
    public MeasureBinder measureBinder;
    public InspectorGestureBinder inspectorGestureBinder;
    public TestBinder testBinder;
    public ValueProvider topicsBinder;
    public TopicsHolder topicsHolder;
    public TopicsBinder2 topicsBinder2;
    /**
     * Nine-entry map from setting names to binders, built by MapBuilder. Together with mapHolder
     * it gives bindingRegistry eleven distinct keys.
     */
    public ProviderMap bindingMap;
    public BindingRegistry bindingRegistry;
    public DataHolder dataHolder;
    public ValueProvider keyProvider;
    public ValueProvider detectorProvider;
    public ValueProvider adFactory;
    public ConsentHolder consentHolder;
    /**
     * Wraps the configBuilder constructor argument through InstanceFactory.ofNullable. The same
     * call is made with a literal null for emptyInstance.
     */
    public InstanceFactory providerHolder;
    public ValueProvider gateProvider;
    public ValueProvider cacheProvider;
    public ValueProvider pollProvider;
    public ValueProvider sessionCacheProvider;
    public ValueProvider authProvider;
    public HostHolder authHolder;
    public ModuleBinding nonceProvider;
    public ValueProvider nonceProvider2;
    public ListHolder2 listHolder2;
    public ProviderListHolder listHolder3;
    public ValueProvider accountProvider;
    public ValueProvider scopeProvider;
    public HolderFactory2 holderFactory2;
    public TaskSetFactory signalTaskProvider;
    public ValueProvider accountProvider2;
    public ValueProvider scopeProvider2;
    public ScopeHolder scopeHolder;
    public SignalCollector signalCollector;
    public DeviceSignalFactory deviceSignalFactory;
    public ReportFactory reportFactory;
    /**
     * One-element set holding only contextProvider. It is shared by signalTaskFactory and
     * setSignalFactory.
     */
    public ProviderSet signalFactorySet;
    public SignalTaskFactory signalTaskFactory;
    public NetworkSignalFactory networkSignalFactory;
    public AsyncSignalFactory asyncSignalFactory;
    public SetSignalFactory setSignalFactory;
    public RequestBinding requestBinding;
    public RequestSignalFactory requestSignalFactory;
    public ContextTaskFactory contextTaskFactory;
    public PreloadSignalFactory preloadSignalFactory;
    public WrapperFactory wrapperFactory;
    public CompositeFactory compositeFactory;
    public ExecutorContextFactory executorContextFactory;
    public ValueProvider viewProvider;
    public AsyncSignalFactory viewSignalFactory;
    public ConfigSignalFactory configSignalFactory;
    public AppSignalFactory appSignalFactory;
    public CookieBinder cookieSignalFactory;
    public DeviceStateFactory deviceStateFactory;
    public TopicsBinder2 topicsSignalBinder;
    public StorageSignalFactory storageSignalFactory;
    public ResourceSignalFactory resourceSignalFactory;
    public ValueProvider gestureProvider;
    public RequestSignalCollector requestSignalCollector;
    public ContextSignalFactory contextSignalFactory;
    public InstanceFactory optionalConfig;
    public OptionalSignalFactory optionalSignalFactory;
    /**
     * From here on the fields are final, so Java requires the constructor to assign each one
     * exactly once before it returns.
     */
    public final CacheSignalFactory cacheSignalFactory;
    public final ProcessorSignalFactory processorSignalFactory;
    public final InspectorSignalFactory inspectorSignalFactory;
    public final AdSignalCollector adSignalCollector;
    public final ScopeFactory executorScopeFactory;
    public final DisplaySignalFactory displaySignalFactory;
    public final BannerFactory processBannerFactory;
    public final ContextBinding contextBinding;
    public final ProcessSignalFactory processSignalFactory;
    public final ExecutorSignalFactory executorSignalFactory;
    public final TopicsSignalFactory topicsSignalFactory;
    /**
     * Signal set built from 37 single entries and one collection entry (signalTaskProvider).
     * signalAggregator reads it.
     */
    public final ProviderSet signalSet;
    public final SignalAggregator signalAggregator;
    public final ValueProvider requestStateProvider;
    public final ValueProvider stateListenerProvider;
    public final ProviderSet stateListenerSet;
    public final ValueProvider listenerSetProvider;
    public final AdRequestFactory adRequestFactory;
    public final RequestLoader requestLoader;
    public final ValueProvider requestLoaderProvider;
    public final ValueProvider requestLoaderTaskProvider;
    public final ProviderSet listenerSet;
    public final ValueProvider listenerManagerProvider;
    public final RequestInfoFactory requestInfoFactory;
    public final ValueProvider processProvider;
    public final ValueProvider responseProvider;
    /**
     * Wrapper around this registry itself, created from self. Several renderer factories receive
     * the same InstanceSource object through the local selfSource.
     */
    public final InstanceFactory selfInstance;
    public final SignalTaskFactory thirdPartySignalTaskFactory;
    public final AdRendererFactory bannerRendererFactory;
    public final RewardedFactory rewardedFactory;
    public final AdRendererFactory rewardedRendererFactory;
    public final ThirdPartyRendererFactory thirdPartyRendererFactory;
    public final RtbAdapterFactory rtbAdapterFactory;
    public final RtbLoaderFactory rtbLoaderFactory;
    public final CompositeFactory rtbRewardedRendererFactory;
    public final ValueProvider adConfigProvider;
    public final ExecutorSignalFactory packageSignalFactory;
    public final ValueProvider firstPartyConfigProvider;
    public final FirstPartyRendererFactory firstPartyRendererFactory;
    public final RequestRendererBinding requestRendererBinding;
    public final ModuleRendererBinding moduleRendererBinding;
    public final RecursiveRendererFactory recursiveRendererFactory;
    /**
     * Four-entry map from renderer names to renderer factories. rendererMapProvider wraps it for
     * renderPipelineFactory and adLoadFactory.
     */
    public final ProviderMap rendererMap;
    public final ValueProvider rendererMapProvider;
    public final RenderPipelineFactory renderPipelineFactory;
    public final AdLoadFactory adLoadFactory;
    public final ListHolder2 scopeListHolder;
    public final ValueProvider gateTaskProvider;
    public final ProviderSet eventListenerSet;
    public final ValueProvider eventListenerProvider;
    /**
     * Built by InstanceFactory.ofNullable(null) and passed to AdLoaderFactory as its seventh
     * argument.
     */
    public final InstanceFactory emptyInstance;
    public final NetworkContextFactory networkContextFactory;
    public final ConnectionFactory connectionFactory;
    public final NetworkClientFactory networkClientFactory;
    public final NetworkLoaderFactory networkLoaderFactory;
    public final PreloadStateFactory preloadStateFactory;
    public final PreloadNetworkFactory preloadNetworkFactory;
    public final NetworkAdapterFactory networkAdapterFactory;
    /**
     * Single-entry NamedProviderMap that maps "Network" to networkAdapterFactory. networkRouter
     * reads it.
     */
    public final NamedProviderMap adapterMap;
    public final MonitorFactory scopeMonitorFactory;
    public final ValueProvider gateMonitorProvider;
    public final ValueProvider resourceLoaderProvider;
    public final ValueProvider resourceMonitorProvider;
    public final ValueProvider pollMonitorProvider;
    public final HostMonitorFactory hostMonitorFactory;
    public final PipelineProvider modulePipelineProvider;
    public final MonitorFactory nonceMonitorFactory;
    public final NetworkStateFactory networkStateFactory;
    public final ValueProvider networkStateTaskProvider;
    /**
     * Six direct monitor providers plus the host monitor and module pipeline entries, wrapped by
     * monitorSetFactory.
     */
    public final ProviderSet monitorSet;
    public final MonitorSetFactory monitorSetFactory;
    public final NetworkRouter networkRouter;
    public final NativeContextFactory nativeContextFactory;
    public final NativeLoaderFactory nativeLoaderFactory;
    public final NativeRouterFactory nativeRouterFactory;
    public final NativeViewFactory nativeViewFactory;
    public final NativeConnectionFactory nativeConnectionFactory;
    public final NativeCompositeFactory nativeCompositeFactory;
    public final NativeAdFactory nativeAdFactory;
    public final ValueProvider adLoaderProvider;
    public final HostConfigFactory hostConfigFactory;
    public final ModuleConfigFactory moduleConfigFactory;
    public final AppSignalFactory scopeSignalFactory;
    public final HostStateFactory hostStateFactory;
    public final ModuleStateFactory moduleStateFactory;
    public final ValueProvider alternateSourceProvider;
    public final WrapperFactory alternateWrapperFactory;
    public final RequestStateBinding requestStateBinding;
    public final ScopeSettingsFactory scopeSettingsFactory;
    public final ValueProvider gateReportProvider;
    public final ClockHostFactory clockHostFactory;
    public final SetSignalFactory moduleSetSignalFactory;
    public final ModuleEventFactory moduleEventFactory;
    public final ScopeEventFactory scopeEventFactory;
    public final ValueProvider gateTaskSetProvider;
    public final ClockEventFactory clockEventFactory;
    public final TopicsBinder2 moduleTopicsBinder;
    public final TestBinder moduleTestBinder;
    public final ModuleEventUpdater moduleEventUpdater;
    public final ModuleListenerFactory moduleListenerFactory;
    public final ValueProvider scopeListenerProvider;
    public final ValueProvider requestStateListenerProvider;
    public final ValueProvider gateContextTaskProvider;
    public final ValueProvider pollListenerProvider;
    public final HostListenerFactory hostListenerFactory;
    public final ModuleMonitorFactory moduleMonitorFactory;
    public final RatingBinder moduleRatingBinder;
    public final ValueProvider loaderListenerProvider;
    public final ClockListenerFactory clockListenerFactory;
    public final CookieBinder moduleCookieBinder;
    public final ProviderSet listenerGroup;
    public final ValueProvider listenerGroupProvider;
    public final ModuleEventSource moduleEventSource;
    public final EmptyEventFactory emptyEventFactory;
    public final ModuleEventBinding moduleEventBinding;
    public final ModuleEventHandler moduleEventHandler;
    public final ProviderSet eventHandlerSet;
    public final ValueProvider eventHandlerSetProvider;
    public final StorageSignalFactory moduleStorageSignalFactory;
    public final InspectorGestureBinder moduleGestureBinder;

    /**
     * All wiring happens here, top to bottom. appScope, processHolder, resourceFactory,
     * clockFactory, configurePool, configBuilder and configBuilder2 are used only inside this body
     * and are not kept in fields of their own. Moving a statement above the assignment of a field
     * it reads would pass null to that object, or make one of the requireNonNull checks throw.
     */
    public ServiceRegistry(AppComponent appComponent, AppScope appScope, ProcessHolder processHolder, ResourceFactory resourceFactory, ClockFactory clockFactory, AppModule appModule, ApplicationContext applicationContext, EventFactory configurePool, ConfigBuilder configBuilder, ConfigBuilder2 configBuilder2) {
        this.component = appComponent;
        this.context = applicationContext;
        this.appModule = appModule;
        // A single ContextHolder around the application context. The same instance goes to the
        // processor, rendering-state, signal, nonce, request-state, network-adapter and native-ad
        // factories, so all of them share it.
        ContextHolder contextHolder = new ContextHolder(applicationContext);
        this.contextHolder = contextHolder;
        // Built from contextHolder with trailing argument 0. It is reused as the only element of
        // signalFactorySet and by processorSignalFactory, adSignalCollector and
        // requestSignalCollector.
        this.contextProvider = new ProcessorProvider(contextHolder, 0);
        // The provider that backgroundExecutor() reads. The same provider is also handed to
        // processorFactory, signalAggregator, adConfigProvider, adLoadFactory,
        // networkAdapterFactory and nativeAdFactory, so the accessor and these objects draw from
        // one source.
        this.executorProvider = MemoizedProvider.of(new RatingBinder(appComponent.storeProvider, 2));
        // Assigns the field and a local in one expression. The local is then passed straight to
        // sessionProvider, keyProvider and nonceProvider2, while the field is read again by
        // requestStateProvider and cacheSignalFactory.
        ValueProvider storage = this.storage = MemoizedProvider.of(new MeasureBinder(contextHolder, 2));
        // Must follow storage and contextProvider, which it takes as its last two arguments. It
        // then feeds processorFactory, clockProvider and pollProvider.
        ValueProvider sessionProvider = this.sessionProvider = MemoizedProvider.of(new SessionFactory(appComponent.sessionStoreProvider, appComponent.logger, contextHolder, storage, this.contextProvider));
        // Read once into a local. Every later argument named executor is this same object, and it
        // is not stored in a field.
        ExecutorProvider executor = ExecutorHolder.INSTANCE;
        this.processorFactory = new ProcessorFactory(appComponent.componentInstance, appComponent.contextSource, appComponent.clock, contextHolder, this.contextProvider, this.executorProvider, sessionProvider);
        this.loaderFactory = new LoaderFactory(appComponent.contextSource);
        this.stateHolder = new RenderBinder(contextHolder, 1);
        // The local copy is passed to rendererProvider on the next line. The field is read again
        // later by adapterProvider, adRequestFactory and cacheSignalFactory.
        ValueProvider memoryCacheProvider = this.memoryCacheProvider = MemoizedProvider.of(CacheSource.INSTANCE);
        // rendererProvider needs loaderFactory, stateHolder and memoryCacheProvider, all assigned
        // just above. gateProvider, firstPartyConfigProvider and signalFactory read it later.
        this.rendererProvider = MemoizedProvider.of(new RendererFactory(appComponent.contextSource, this.loaderFactory, appComponent.clock, this.stateHolder, memoryCacheProvider, 0));
        this.signalsProvider = MemoizedProvider.of(StaticSources.SIGNALS);
        this.renderProvider = MemoizedProvider.of(RendererSource.INSTANCE);
        int mapInit = ProviderMap.INIT_TOKEN;
        // LinkedHashMap keeps insertion order, so iteration yields SIGNALS and then RENDERER.
        AbstractMap map = new LinkedHashMap<>(CapacityUtil.capacity(2));
        ValueProvider signals = this.signalsProvider;
        // Stops construction with a NullPointerException carrying the message "provider" if the
        // field is null, before it can be stored in the map. The same guard is repeated for each
        // entry of the bindings and renderer maps.
        Objects.requireNonNull(signals, "provider");
        map.put(SignalKind.SIGNALS, signals);
        ValueProvider renderer = this.renderProvider;
        Objects.requireNonNull(renderer, "provider");
        map.put(SignalKind.RENDERER, renderer);
        ProviderMap providerMap = this.providerMap = new ProviderMap(map);
        // Assigns the field and a local together. The local is passed at once to MediaFactory, and
        // mediaProvider is later one of the two entries in the second list of listHolder.
        SignalFactory signalFactory = this.signalFactory = new SignalFactory(this.rendererProvider, providerMap);
        this.mediaProvider = MemoizedProvider.of(new MediaFactory(executor, signalFactory, 1));
        int setInit = ProviderSet.INIT_TOKEN;
        // The first list gets two fixed sources and the second list is Collections.emptyList(),
        // which is immutable, so anything trying to add to it would get
        // UnsupportedOperationException.
        List list = new ArrayList<>(2);
        List emptyList = Collections.emptyList();
        list.add(HandlerSource.INSTANCE);
        list.add(BridgeSource.INSTANCE);
        this.listFactory = new ProviderSet(list, emptyList);
        // Reads component through the field rather than through the appComponent parameter. Both
        // refer to the same object, assigned at the top of the constructor.
        this.clockProvider = MemoizedProvider.of(new ClockProvider(this.sessionProvider, this.listFactory, this.component.executorServiceProvider));
        List listenerList = new ArrayList<>(1);
        List emptyListenerList = Collections.emptyList();
        listenerList.add(ListenerSource.INSTANCE);
        this.listFactory2 = new ProviderSet(listenerList, emptyListenerList);
        // Same ProcessorProvider class as contextProvider, but it wraps the memory cache provider
        // with trailing argument 1. sessionCacheProvider also reads it.
        this.adapterProvider = MemoizedProvider.of(new ProcessorProvider(this.memoryCacheProvider, 1));
        // Joins the one-source listFactory2 with adapterProvider. runtimeProvider then combines
        // this with clockProvider, so the three lines must run in this order.
        this.configProvider = MemoizedProvider.of(new ProviderJoin(this.listFactory2, this.adapterProvider, 2));
        this.runtimeProvider = MemoizedProvider.of(new RuntimeFactory(this.clockProvider, this.configProvider));
        AppComponent parent = this.component;
        // Host provider built from the parent's host config and component instance. It is shared
        // by bannerFactory, authHolder, hostMonitorFactory, hostConfigFactory, hostStateFactory,
        // hostListenerFactory and the three clock factories built from clockFactory.
        this.hostProvider = MemoizedProvider.of(new HostFactory(parent.hostConfigProvider, parent.componentInstance, 1));
        this.bannerFactory = new BannerFactory(clockFactory, this.hostProvider);
        this.tokenProvider = MemoizedProvider.of(TokenSource.INSTANCE);
        // A chain where each step takes the previous one: stateFactory, then storeFactory,
        // holderFactory, loaderFactory2 and loaderTaskProvider. storeFactory is also reused by
        // requestLoader.
        this.stateFactory = new StateFactory(parent.contextSource);
        this.storeFactory = new StoreFactory(this.stateFactory, parent.stateStoreProvider);
        this.holderFactory = new HolderFactory(this.storeFactory, parent.preferences);
        this.loaderFactory2 = new LoaderFactory2(this.tokenProvider, this.holderFactory);
        this.loaderTaskProvider = MemoizedProvider.of(new LoaderTaskFactory(this.loaderFactory2, executor, 3));
        // The adds to the two lists are interleaved, but only each list's own order reaches
        // ProviderSet: the first list holds runtimeProvider then loaderTaskProvider, and the
        // second holds mediaProvider then bannerFactory.
        List sourceList = new ArrayList<>(2);
        List collectionList = new ArrayList<>(2);
        collectionList.add(this.mediaProvider);
        sourceList.add(this.runtimeProvider);
        collectionList.add(this.bannerFactory);
        sourceList.add(this.loaderTaskProvider);
        this.listHolder = new ProviderSet(sourceList, collectionList);
        this.requestRouter = new RequestRouter(this.listHolder);
        // The session router reached by scopeProvider, adRequestFactory, every ad renderer
        // factory, adLoadFactory, nativeRouterFactory, nativeAdFactory and adLoaderProvider. It
        // depends on the whole listHolder chain above.
        this.sessionRouter = MemoizedProvider.of(new RouterFactory(parent.uiExecutorProvider, this.requestRouter));
        this.pipelineProvider = new PipelineProvider(parent.measurement, 0);
        this.pipelineProvider2 = new PipelineProvider2(parent.inspectorProvider, 0);
        // Two-entry string map. Unlike the later MapBuilder map, each value is checked for null
        // before it is put.
        AbstractMap bindings = new LinkedHashMap<>(CapacityUtil.capacity(2));
        PipelineProvider measurementBinding = this.pipelineProvider;
        Objects.requireNonNull(measurementBinding, "provider");
        bindings.put("setAppMeasurementNPA", measurementBinding);
        PipelineProvider2 inspectorBinding = this.pipelineProvider2;
        Objects.requireNonNull(inspectorBinding, "provider");
        bindings.put("setInspectorServerData", inspectorBinding);
        this.mapHolder = new ProviderMap(bindings);
        this.adProvider = MemoizedProvider.of(new AdProvider(applicationContext, parent.contextSource, 0));
        this.cookieBinder = new CookieBinder(this.adProvider, 0);
        this.renderBinder = new RenderBinder(parent.renderSettingsProvider, 0);
        this.optOutProvider = MemoizedProvider.of(new OptOutFactory(parent.preferences));
        this.ratingBinder = new RatingBinder(parent.preferences, 0);
        this.measureBinder = new MeasureBinder(parent.contextSource, 0);
        this.inspectorGestureBinder = new InspectorGestureBinder(parent.inspectorProvider, 0);
        this.testBinder = new TestBinder(parent.inspectorProvider, 0);
        // The only place LazyProvider.of is used instead of MemoizedProvider.of. The result is
        // stored under "setPrivacyPreservingApiConsent".
        this.topicsBinder = LazyProvider.of(PrivacyConsentSource.INSTANCE);
        this.topicsHolder = new TopicsHolder(parent.contextSource);
        this.topicsBinder2 = new TopicsBinder2(this.topicsHolder, 0);
        // The MapBuilder is sized 9 and exactly nine put calls follow, each with a different key.
        MapBuilder mapBuilder = new MapBuilder(9);
        mapBuilder.put("setCookie", this.cookieBinder);
        mapBuilder.put("setRenderInBrowser", this.renderBinder);
        mapBuilder.put("contentUrlOptedOutSetting", this.optOutProvider);
        mapBuilder.put("contentVerticalOptedOutSetting", this.ratingBinder);
        mapBuilder.put("setAppMeasurementConsentConfig", this.measureBinder);
        mapBuilder.put("setInspectorGesture", this.inspectorGestureBinder);
        mapBuilder.put("setTestMode", this.testBinder);
        mapBuilder.put("setPrivacyPreservingApiConsent", this.topicsBinder);
        mapBuilder.put("invokeGetTopicsApiWithRecordObservation", this.topicsBinder2);
        this.bindingMap = mapBuilder.build();
        // Joins the two-key pipeline map and the nine-key binder map. The result is later passed
        // to AdLoaderFactory.
        this.bindingRegistry = new BindingRegistry(this.mapHolder, this.bindingMap);
        // Bundles four parent providers for DetectorFactory on the following lines.
        this.dataHolder = new DataHolder(parent.detectorConfigProvider, parent.timerProvider, parent.signalConfigProvider, parent.versionProvider);
        // Key provider built from the application context and the storage local. detectorProvider,
        // recursiveRendererFactory, adLoadFactory and adLoaderProvider read it.
        this.keyProvider = MemoizedProvider.of(new KeyFactory(applicationContext, storage, 0));
        // The only use of the configurePool parameter. detectorProvider is then shared by
        // responseProvider, recursiveRendererFactory, renderPipelineFactory and adLoadFactory.
        this.detectorProvider = MemoizedProvider.of(new DetectorFactory(configurePool, parent.executorServiceProvider, this.dataHolder, this.keyProvider, parent.detectorStoreProvider));
        this.adFactory = MemoizedProvider.of(new AdFactory(parent.contextSource, parent.logger, 2));
        // The only use of the processHolder parameter. consentHolder becomes the first entry of
        // the listenerSources list.
        this.consentHolder = new ConsentHolder(processHolder, this.adFactory, 1);
        // InstanceFactory.ofNullable returns an InstanceSource, which is cast to InstanceFactory
        // here. A different InstanceSource implementation would make the cast throw
        // ClassCastException.
        this.providerHolder = (InstanceFactory) InstanceFactory.ofNullable(configBuilder);
        // Needs both rendererProvider and providerHolder. gateProvider then feeds cacheProvider,
        // gateTaskProvider, gateMonitorProvider, gateReportProvider, gateTaskSetProvider and
        // gateContextTaskProvider.
        this.gateProvider = MemoizedProvider.of(new GateFactory(this.rendererProvider, this.providerHolder, 1));
        this.cacheProvider = MemoizedProvider.of(new CacheFactory(this.gateProvider));
        this.pollProvider = MemoizedProvider.of(new PollFactory(this.sessionProvider, parent.sessionStoreProvider, 1));
        this.sessionCacheProvider = MemoizedProvider.of(new SessionCacheFactory(this.adapterProvider, parent.versionProvider, parent.logger));
        // Built from pollProvider and sessionCacheProvider, which are assigned on the two lines
        // above, so their order matters. pollListenerProvider later combines the same pair with
        // the executor.
        this.authProvider = MemoizedProvider.of(new AuthFactory(this.pollProvider, executor, this.sessionCacheProvider, 1));
        this.authHolder = new HostHolder(this.hostProvider);
        this.nonceProvider = new ModuleBinding(appModule, 2);
        // Assigns the field and the local nonceSource together. nonceSource is wrapped by
        // listHolder2, and the field is read again by nonceMonitorFactory.
        ValueProvider nonceSource = this.nonceProvider2 = MemoizedProvider.of(new NonceFactory(parent.inspectorProvider, this.contextHolder, storage, 3));
        this.listHolder2 = new ListHolder2(nonceSource);
        // Plain local alias of adProvider, used for the next four constructions.
        ValueProvider adSource = this.adProvider;
        this.listHolder3 = new ProviderListHolder(adSource);
        this.accountProvider = MemoizedProvider.of(new AccountFactory(adSource, this.listHolder3, 1));
        this.scopeProvider = MemoizedProvider.of(new ScopeFactory(this.sessionRouter, adSource, 1));
        this.holderFactory2 = new HolderFactory2(executor, 2);
        // The only entry added to the signal set through addCollection rather than add.
        this.signalTaskProvider = new TaskSetFactory(this.holderFactory2, parent.uiExecutorProvider, 1);
        // Same NonceFactory class as nonceProvider2, but built from different arguments. Its only
        // consumer is scopeProvider2.
        this.accountProvider2 = MemoizedProvider.of(new NonceFactory(parent.executorServiceProvider, parent.logger, this.contextHolder, 1));
        // scopeProvider2 is shared by scopeHolder, signalCollector, scopeListHolder,
        // scopeMonitorFactory, scopeSignalFactory, scopeSettingsFactory, scopeEventFactory and
        // scopeListenerProvider.
        ValueProvider scopeSource = this.scopeProvider2 = MemoizedProvider.of(new ScopeFactory2(parent.executorServiceProvider, this.accountProvider2, 0));
        this.scopeHolder = new ScopeHolder(scopeSource);
        // Takes both scopeHolder and scopeSource, the provider that scopeHolder wraps.
        this.signalCollector = new SignalCollector(parent.contextSource, this.scopeHolder, parent.signalStoreProvider, scopeSource, this.adFactory, this.contextHolder, this.sessionProvider, parent.requestStoreProvider);
        this.deviceSignalFactory = new DeviceSignalFactory(parent.deviceInfoProvider, this.contextHolder, parent.contextSource, parent.displayInfoProvider);
        this.reportFactory = new ReportFactory(parent.executorServiceProvider, this.contextHolder, 1);
        List signalList = new ArrayList<>(1);
        List emptySignalList = Collections.emptyList();
        // contextProvider is the set's single entry, and the second list is left empty.
        signalList.add(this.contextProvider);
        this.signalFactorySet = new ProviderSet(signalList, emptySignalList);
        AppComponent signalParent = this.component;
        this.signalTaskFactory = new SignalTaskFactory(executor, signalParent.contextSource, this.signalFactorySet, 2);
        this.networkSignalFactory = new NetworkSignalFactory(executor, signalParent.networkInfoProvider, signalParent.connectivityProvider, signalParent.networkStateProvider, 1);
        this.asyncSignalFactory = new AsyncSignalFactory(this.adProvider, executor, 2);
        this.setSignalFactory = new SetSignalFactory(this.signalFactorySet, 2);
        this.requestBinding = new RequestBinding(applicationContext);
        this.requestSignalFactory = new RequestSignalFactory(this.requestBinding, 2);
        this.contextTaskFactory = new ContextTaskFactory(signalParent.contextSource, executor, 3);
        this.preloadSignalFactory = new PreloadSignalFactory(this.listHolder3, this.accountProvider, signalParent.contextSource, 2);
        this.wrapperFactory = new WrapperFactory(this.providerHolder, 1);
        this.compositeFactory = new CompositeFactory(executor, this.contextHolder, signalParent.clock, signalParent.logger, 2);
        this.executorContextFactory = new ExecutorContextFactory(executor, signalParent.contextSource, 1);
        this.viewProvider = MemoizedProvider.of(new ViewFactory(signalParent.viewProvider, signalParent.contextSource));
        // Same AsyncSignalFactory class as asyncSignalFactory, but built on viewProvider instead
        // of adProvider.
        this.viewSignalFactory = new AsyncSignalFactory(this.viewProvider, executor, 1);
        this.configSignalFactory = new ConfigSignalFactory(signalParent.contextSource, signalParent.clock, signalParent.config, 1);
        this.appSignalFactory = new AppSignalFactory(signalParent.contextSource);
        this.cookieSignalFactory = new CookieBinder(executor, 1);
        this.deviceStateFactory = new DeviceStateFactory(signalParent.batteryProvider, signalParent.contextSource, 0);
        this.topicsSignalBinder = new TopicsBinder2(executor, 3);
        this.storageSignalFactory = new StorageSignalFactory(signalParent.renderSettingsProvider, 0);
        this.resourceSignalFactory = new ResourceSignalFactory(signalParent.displayInfoProvider);
        this.gestureProvider = MemoizedProvider.of(new InspectorGestureBinder(signalParent.networkInfoProvider, 3));
        this.requestSignalCollector = new RequestSignalCollector(signalParent.uiExecutorProvider, this.contextProvider, signalParent.thirdPartyConfigProvider, this.adProvider, this.contextHolder, this.gestureProvider, signalParent.networkInfoProvider, signalParent.requestInfoProvider);
        this.contextSignalFactory = new ContextSignalFactory(signalParent.contextSource);
        // The uncast InstanceSource goes to optionalSignalFactory, while the field keeps the same
        // object cast to InstanceFactory.
        InstanceSource optionalSource = InstanceFactory.ofNullable(configBuilder2);
        this.optionalConfig = (InstanceFactory) optionalSource;
        this.optionalSignalFactory = new OptionalSignalFactory(optionalSource, 2);
        this.cacheSignalFactory = new CacheSignalFactory(this.memoryCacheProvider, this.storage, 2);
        AppComponent collectorParent = this.component;
        this.processorSignalFactory = new ProcessorSignalFactory(collectorParent.processorInfoProvider, this.contextHolder, this.contextProvider);
        this.inspectorSignalFactory = new InspectorSignalFactory(collectorParent.inspectorProvider);
        this.adSignalCollector = new AdSignalCollector(collectorParent.uiExecutorProvider, this.contextProvider, this.adProvider, this.contextHolder, collectorParent.componentInstance);
        this.executorScopeFactory = new ScopeFactory(executor, this.contextHolder, 2);
        this.displaySignalFactory = new DisplaySignalFactory(collectorParent.contextSource, collectorParent.displayInfoProvider, collectorParent.uiExecutorProvider);
        this.processBannerFactory = new BannerFactory(executor, this.contextHolder, collectorParent.processInfoProvider, 2);
        this.contextBinding = new ContextBinding(collectorParent.contextSource, 1);
        this.processSignalFactory = new ProcessSignalFactory(collectorParent.contextSource, executor, this.contextHolder, collectorParent.clock, 1);
        this.executorSignalFactory = new ExecutorSignalFactory(executor, 1);
        this.topicsSignalFactory = new TopicsSignalFactory(collectorParent.preferences, collectorParent.contextSource, collectorParent.uiExecutorProvider, this.topicsHolder, this.contextHolder);
        // The numbers given to SetBuilder match the calls that follow: 37 add calls on the lines
        // after addCollection and one addCollection call.
        SetBuilder setBuilder = new SetBuilder(37, 1);
        setBuilder.addCollection(this.signalTaskProvider);
        setBuilder.add(this.signalCollector);
        setBuilder.add(this.deviceSignalFactory);
        setBuilder.add(this.reportFactory);
        setBuilder.add(this.signalTaskFactory);
        setBuilder.add(this.networkSignalFactory);
        setBuilder.add(this.asyncSignalFactory);
        setBuilder.add(this.setSignalFactory);
        setBuilder.add(this.requestSignalFactory);
        setBuilder.add(this.contextTaskFactory);
        setBuilder.add(this.preloadSignalFactory);
        setBuilder.add(this.wrapperFactory);
        setBuilder.add(this.compositeFactory);
        setBuilder.add(this.executorContextFactory);
        setBuilder.add(this.viewSignalFactory);
        setBuilder.add(this.configSignalFactory);
        // One of two entries taken straight from the parent component instead of built here;
        // appSignalProvider on the second line after this is the other.
        setBuilder.add(this.component.deviceInfoProvider);
        setBuilder.add(this.appSignalFactory);
        setBuilder.add(this.component.appSignalProvider);
        setBuilder.add(this.cookieSignalFactory);
        setBuilder.add(this.deviceStateFactory);
        setBuilder.add(this.topicsSignalBinder);
        setBuilder.add(this.storageSignalFactory);
        setBuilder.add(this.resourceSignalFactory);
        setBuilder.add(this.requestSignalCollector);
        setBuilder.add(this.contextSignalFactory);
        setBuilder.add(this.optionalSignalFactory);
        setBuilder.add(this.cacheSignalFactory);
        setBuilder.add(this.processorSignalFactory);
        setBuilder.add(this.inspectorSignalFactory);
        setBuilder.add(this.adSignalCollector);
        setBuilder.add(this.executorScopeFactory);
        setBuilder.add(this.displaySignalFactory);
        setBuilder.add(this.processBannerFactory);
        setBuilder.add(this.contextBinding);
        setBuilder.add(this.processSignalFactory);
        setBuilder.add(this.executorSignalFactory);
        setBuilder.add(this.topicsSignalFactory);
        // Must run after every add call above, since signalAggregator receives the finished set on
        // the next statement.
        this.signalSet = setBuilder.build();
        AppComponent requestParent = this.component;
        // Combines the signal set with executorProvider and the parent's signal config. The result
        // is one of the eleven arguments of adRequestFactory.
        this.signalAggregator = new SignalAggregator(requestParent.contextSource, this.signalSet, this.executorProvider, requestParent.signalConfigProvider);
        // requestStateProvider feeds stateListenerProvider here and requestStateListenerProvider
        // near the end of the constructor.
        this.requestStateProvider = MemoizedProvider.of(new RequestStateFactory(requestParent.executorServiceProvider, requestParent.requestStoreProvider, this.contextHolder, this.storage));
        this.stateListenerProvider = MemoizedProvider.of(new StateListenerFactory(this.requestStateProvider, 1));
        List emptyStateList = Collections.emptyList();
        List stateListenerList = new ArrayList<>(1);
        stateListenerList.add(this.stateListenerProvider);
        // Here the first list is the empty one and the listener provider goes in the second list,
        // the reverse of listFactory, listFactory2 and signalFactorySet.
        this.stateListenerSet = new ProviderSet(emptyStateList, stateListenerList);
        this.listenerSetProvider = MemoizedProvider.of(new ListenerSetFactory(this.stateListenerSet, 1));
        // All eleven arguments are assigned earlier in the constructor. The factory is then used
        // by requestLoader and by adLoaderProvider.
        this.adRequestFactory = new AdRequestFactory(this.sessionRouter, requestParent.clock, this.listHolder3, this.loaderFactory, this.accountProvider, this.scopeProvider, requestParent.preferences, this.memoryCacheProvider, this.signalAggregator, this.contextHolder, this.listenerSetProvider);
        this.requestLoader = new RequestLoader(requestParent.contextSource, this.adRequestFactory, this.tokenProvider, this.storeFactory, requestParent.preferences);
        this.requestLoaderProvider = MemoizedProvider.of(new LoaderBinding(this.requestLoader, requestParent.preferences, 3));
        // Same ScopeFactory2 class as scopeProvider2, but built from the request loader provider
        // and the executor.
        this.requestLoaderTaskProvider = MemoizedProvider.of(new ScopeFactory2(this.requestLoaderProvider, executor, 1));
        // Five sources in the order consentHolder, cacheProvider, authProvider, listHolder2,
        // requestLoaderTaskProvider, and two other entries, authHolder then nonceProvider.
        List listenerSources = new ArrayList<>(5);
        List listenerCollections = new ArrayList<>(2);
        listenerSources.add(this.consentHolder);
        listenerSources.add(this.cacheProvider);
        listenerSources.add(this.authProvider);
        listenerCollections.add(this.authHolder);
        listenerCollections.add(this.nonceProvider);
        listenerSources.add(this.listHolder2);
        listenerSources.add(this.requestLoaderTaskProvider);
        this.listenerSet = new ProviderSet(listenerSources, listenerCollections);
        // The provider listenerManager() reads. adLoadFactory also receives it.
        this.listenerManagerProvider = MemoizedProvider.of(new ListenerSetBinding(appModule, this.listenerSet, 0));
        this.requestInfoFactory = new RequestInfoFactory(applicationContext);
        // Built from ProcessHolder.DEFAULT, not from the processHolder constructor argument, which
        // is used only for consentHolder.
        this.processProvider = MemoizedProvider.of(ProcessHolder.DEFAULT);
        AppComponent responseParent = this.component;
        // Nine-argument response provider. renderPipelineFactory and adLoadFactory both read it.
        this.responseProvider = MemoizedProvider.of(new ResponseFactory(this.detectorProvider, responseParent.clock, this.scopeHolder, responseParent.signalStoreProvider, this.adProvider, this.requestInfoFactory, this.processProvider, responseParent.executorServiceProvider, responseParent.viewProvider));
        // Wraps this registry while the fields assigned after this statement are still null. They
        // are only set once the rest of the constructor has run.
        InstanceSource selfSource = InstanceFactory.of(self);
        this.selfInstance = (InstanceFactory) selfSource;
        AppComponent rendererParent = this.component;
        // Banner and rewarded renderers share sessionRouter and rendererConfigProvider but use
        // different config providers and task factories. thirdPartyRendererFactory combines the
        // two with contextHolder.
        this.thirdPartySignalTaskFactory = new SignalTaskFactory(this.adProvider, rendererParent.adStoreProvider, selfSource, 1);
        this.bannerRendererFactory = new AdRendererFactory(this.sessionRouter, rendererParent.rendererConfigProvider, rendererParent.thirdPartyConfigProvider, this.thirdPartySignalTaskFactory);
        this.rewardedFactory = new RewardedFactory(this.adProvider, rendererParent.adStoreProvider, selfSource, 0);
        this.rewardedRendererFactory = new AdRendererFactory(this.sessionRouter, rendererParent.rendererConfigProvider, rendererParent.rewardedConfigProvider, this.rewardedFactory);
        this.thirdPartyRendererFactory = new ThirdPartyRendererFactory(this.bannerRendererFactory, this.rewardedRendererFactory, this.contextHolder, 1);
        this.rtbAdapterFactory = new RtbAdapterFactory(this.adProvider, selfSource);
        this.rtbLoaderFactory = new RtbLoaderFactory(this.gestureProvider, rendererParent.networkInfoProvider);
        // Same CompositeFactory class as compositeFactory, but built from the router, renderer
        // config and the RTB adapter and loader factories.
        this.rtbRewardedRendererFactory = new CompositeFactory(this.sessionRouter, rendererParent.rendererConfigProvider, this.rtbAdapterFactory, this.rtbLoaderFactory, 0);
        this.adConfigProvider = MemoizedProvider.of(new AdConfigFactory(rendererParent.contextSource, rendererParent.uiExecutorProvider, rendererParent.adConfig, this.executorProvider, 0));
        // Same ExecutorSignalFactory class as executorSignalFactory, but built from the parent's
        // packageInfo. Its only use is as an argument to firstPartyConfigProvider.
        this.packageSignalFactory = new ExecutorSignalFactory(rendererParent.packageInfo, 0);
        this.firstPartyConfigProvider = MemoizedProvider.of(new FirstPartyConfigFactory(this.adProvider, rendererParent.viewProvider, this.adConfigProvider, rendererParent.clock, rendererParent.viewSource, this.rendererProvider, this.packageSignalFactory, rendererParent.firstPartyStoreProvider, rendererParent.firstPartyConfigProvider));
        this.firstPartyRendererFactory = new FirstPartyRendererFactory(this.adProvider, rendererParent.clock, this.contextHolder, rendererParent.adStoreProvider, selfSource, this.firstPartyConfigProvider, rendererParent.firstPartyStoreProvider);
        this.requestRendererBinding = new RequestRendererBinding(applicationContext);
        this.moduleRendererBinding = new ModuleRendererBinding(appModule);
        this.recursiveRendererFactory = new RecursiveRendererFactory(rendererParent.componentInstance, this.requestRendererBinding, this.moduleRendererBinding, this.requestInfoFactory, this.detectorProvider, this.keyProvider);
        // Renderers looked up by name.
        AbstractMap renderers = new LinkedHashMap<>(CapacityUtil.capacity(4));
        // The insertion order kept by LinkedHashMap is ThirdPartyRenderer, RtbRendererRewarded,
        // FirstPartyRenderer, RecursiveRenderer. Each value is checked for null first.
        ThirdPartyRendererFactory thirdParty = this.thirdPartyRendererFactory;
        Objects.requireNonNull(thirdParty, "provider");
        renderers.put("ThirdPartyRenderer", thirdParty);
        CompositeFactory rtbRewarded = this.rtbRewardedRendererFactory;
        Objects.requireNonNull(rtbRewarded, "provider");
        renderers.put("RtbRendererRewarded", rtbRewarded);
        Objects.requireNonNull(this.firstPartyRendererFactory, "provider");
        renderers.put("FirstPartyRenderer", this.firstPartyRendererFactory);
        Objects.requireNonNull(this.recursiveRendererFactory, "provider");
        renderers.put("RecursiveRenderer", this.recursiveRendererFactory);
        this.rendererMap = new ProviderMap(renderers);
        this.rendererMapProvider = MemoizedProvider.of(new RendererMapFactory(this.rendererMap));
        AppComponent loadParent = this.component;
        // Needs rendererMapProvider, detectorProvider and responseProvider. It must be built
        // before adLoadFactory, which takes it as its last argument.
        this.renderPipelineFactory = new RenderPipelineFactory(loadParent.uiExecutorProvider, this.rendererMapProvider, this.detectorProvider, this.responseProvider);
        this.adLoadFactory = new AdLoadFactory(loadParent.contextSource, this.sessionRouter, this.detectorProvider, this.listenerManagerProvider, this.responseProvider, loadParent.detectorStoreProvider, this.rendererMapProvider, loadParent.uiExecutorProvider, this.keyProvider, this.executorProvider, this.renderPipelineFactory);
        // Same ListHolder2 class as listHolder2, but built from the appScope parameter and
        // scopeProvider2.
        this.scopeListHolder = new ListHolder2(appScope, this.scopeProvider2, 1);
        this.gateTaskProvider = MemoizedProvider.of(new GateTaskFactory(this.gateProvider, executor, 1));
        List eventListeners = new ArrayList<>(2);
        List emptyEventListeners = Collections.emptyList();
        eventListeners.add(this.scopeListHolder);
        eventListeners.add(this.gateTaskProvider);
        this.eventListenerSet = new ProviderSet(eventListeners, emptyEventListeners);
        this.eventListenerProvider = MemoizedProvider.of(new EventListenerFactory(this.eventListenerSet, 0));
        // Passing a literal null gives the empty instance that AdLoaderFactory receives.
        this.emptyInstance = (InstanceFactory) InstanceFactory.ofNullable(null);
        AppComponent networkParent = this.component;
        this.networkContextFactory = new NetworkContextFactory(networkParent.contextSource);
        // connectionFactory is shared by networkClientFactory and nativeConnectionFactory.
        this.connectionFactory = new ConnectionFactory(networkParent.connection);
        this.networkClientFactory = new NetworkClientFactory(networkParent.contextSource, networkParent.network, this.connectionFactory, networkParent.networkClientProvider, networkParent.storeProvider);
        // Needs networkContextFactory and networkClientFactory from the lines above.
        // adLoaderProvider receives it later.
        this.networkLoaderFactory = new NetworkLoaderFactory(this.networkContextFactory, this.networkClientFactory, networkParent.storeProvider, networkParent.contextSource, networkParent.clock);
        this.preloadStateFactory = new PreloadStateFactory(this.adProvider);
        this.preloadNetworkFactory = new PreloadNetworkFactory(this.preloadStateFactory, this.networkClientFactory);
        this.networkAdapterFactory = new NetworkAdapterFactory(networkParent.contextSource, this.contextHolder, this.preloadNetworkFactory, networkParent.uiExecutorProvider, this.tokenProvider, this.executorProvider);
        // Unlike the renderer map, this single entry is put without a null check.
        AbstractMap adapters = new LinkedHashMap<>(CapacityUtil.capacity(1));
        adapters.put("Network", this.networkAdapterFactory);
        this.adapterMap = new NamedProviderMap(adapters);
        this.scopeMonitorFactory = new MonitorFactory(appScope, this.scopeProvider2);
        this.gateMonitorProvider = MemoizedProvider.of(new GateMonitorFactory(this.gateProvider, executor));
        AppComponent monitorParent = this.component;
        this.resourceLoaderProvider = MemoizedProvider.of(new ResourceLoaderFactory(monitorParent.contextSource, this.contextHolder, monitorParent.clock, monitorParent.preferences, monitorParent.connectivityProvider, monitorParent.storeProvider));
        this.resourceMonitorProvider = MemoizedProvider.of(new ResourceSignalFactory(resourceFactory, this.resourceLoaderProvider));
        this.pollMonitorProvider = MemoizedProvider.of(new PollMonitorFactory(this.pollProvider, this.sessionCacheProvider));
        this.hostMonitorFactory = new HostMonitorFactory(this.hostProvider);
        this.modulePipelineProvider = new PipelineProvider(appModule, 2);
        this.nonceMonitorFactory = new MonitorFactory(this.nonceProvider2, executor, 1);
        this.networkStateFactory = new NetworkStateFactory(monitorParent.contextSource, monitorParent.batteryProvider);
        this.networkStateTaskProvider = MemoizedProvider.of(new NetworkStateTaskFactory(this.networkStateFactory, executor, 2));
        // Six monitors and two other entries, interleaved as in listHolder. Only each list's own
        // order is kept.
        List monitors = new ArrayList<>(6);
        List monitorCollections = new ArrayList<>(2);
        monitors.add(this.scopeMonitorFactory);
        monitors.add(this.gateMonitorProvider);
        monitors.add(this.resourceMonitorProvider);
        monitors.add(this.pollMonitorProvider);
        monitorCollections.add(this.hostMonitorFactory);
        monitorCollections.add(this.modulePipelineProvider);
        monitors.add(this.nonceMonitorFactory);
        monitors.add(this.networkStateTaskProvider);
        this.monitorSet = new ProviderSet(monitors, monitorCollections);
        // Shared by networkRouter and nativeAdFactory, so both see the same monitor set.
        this.monitorSetFactory = new MonitorSetFactory(this.monitorSet);
        this.networkRouter = new NetworkRouter(this.adapterMap, this.monitorSetFactory);
        AppComponent nativeParent = this.component;
        this.nativeContextFactory = new NativeContextFactory(nativeParent.contextSource, nativeParent.uiExecutorProvider);
        this.nativeLoaderFactory = new NativeLoaderFactory(this.nativeContextFactory);
        // Native routing combines the native loader with the shared sessionRouter.
        this.nativeRouterFactory = new NativeRouterFactory(this.nativeLoaderFactory, this.sessionRouter);
        this.nativeViewFactory = new NativeViewFactory(nativeParent.contextSource, nativeParent.uiExecutorProvider);
        this.nativeConnectionFactory = new NativeConnectionFactory(nativeParent.contextSource, nativeParent.nativeSource, nativeParent.nativeOptions, this.connectionFactory);
        // Combines the view and connection factories. nativeAdFactory receives it together with
        // monitorSetFactory.
        this.nativeCompositeFactory = new NativeCompositeFactory(this.nativeViewFactory, this.nativeConnectionFactory);
        this.nativeAdFactory = new NativeAdFactory(this.monitorSetFactory, this.nativeCompositeFactory, this.sessionRouter, this.contextHolder, nativeParent.clock, nativeParent.storeProvider, this.executorProvider, nativeParent.contextSource);
        // The top of the loading graph, with thirteen arguments that are all assigned above.
        // adLoader() reads this provider.
        this.adLoaderProvider = MemoizedProvider.of(new AdLoaderFactory(this.processorFactory, this.contextHolder, this.sessionRouter, this.bindingRegistry, this.adLoadFactory, this.eventListenerProvider, this.emptyInstance, this.networkLoaderFactory, this.adRequestFactory, this.networkRouter, this.keyProvider, this.nativeRouterFactory, this.nativeAdFactory));
        // The remaining fields are built from appModule, appScope with scopeProvider2,
        // hostProvider, clockFactory with hostProvider, gateProvider or the request providers. The
        // same classes reappear with different arguments, as with RatingBinder, CookieBinder,
        // TestBinder and TopicsBinder2.
        this.hostConfigFactory = new HostConfigFactory(this.hostProvider);
        this.moduleConfigFactory = new ModuleConfigFactory(appModule, 1);
        this.scopeSignalFactory = new AppSignalFactory(appScope, this.scopeProvider2, 1);
        this.hostStateFactory = new HostStateFactory(this.hostProvider);
        this.moduleStateFactory = new ModuleStateFactory(appModule, 0);
        this.alternateSourceProvider = MemoizedProvider.of(StaticSources.ALTERNATE);
        this.alternateWrapperFactory = new WrapperFactory(this.alternateSourceProvider, 0);
        this.requestStateBinding = new RequestStateBinding(applicationContext);
        this.scopeSettingsFactory = new ScopeSettingsFactory(appScope, this.scopeProvider2, 1);
        // Same ReportFactory class as reportFactory, which takes the parent executor service, but
        // built here from gateProvider and the shared executor.
        this.gateReportProvider = MemoizedProvider.of(new ReportFactory(this.gateProvider, executor, 0));
        this.clockHostFactory = new ClockHostFactory(clockFactory, this.hostProvider);
        this.moduleSetSignalFactory = new SetSignalFactory(appModule, 3);
        this.moduleEventFactory = new ModuleEventFactory(appModule, 0);
        this.scopeEventFactory = new ScopeEventFactory(appScope, this.scopeProvider2, 1);
        this.gateTaskSetProvider = MemoizedProvider.of(new TaskSetFactory(this.gateProvider, executor, 0));
        this.clockEventFactory = new ClockEventFactory(clockFactory, this.hostProvider);
        this.moduleTopicsBinder = new TopicsBinder2(appModule, 4);
        this.moduleTestBinder = new TestBinder(appModule, 1);
        this.moduleEventUpdater = new ModuleEventUpdater(appModule, 2);
        this.moduleListenerFactory = new ModuleListenerFactory(appModule);
        this.scopeListenerProvider = MemoizedProvider.of(new ScopeListenerFactory(appScope, this.scopeProvider2, 1));
        this.requestStateListenerProvider = MemoizedProvider.of(new RequestStateListenerFactory(this.requestStateProvider, 0));
        this.gateContextTaskProvider = MemoizedProvider.of(new ContextTaskFactory(this.gateProvider, executor, 2));
        this.pollListenerProvider = MemoizedProvider.of(new PollListenerFactory(this.pollProvider, executor, this.sessionCacheProvider, 1));
        this.hostListenerFactory = new HostListenerFactory(this.hostProvider);
        this.moduleMonitorFactory = new ModuleMonitorFactory(appModule, 2);
        this.moduleRatingBinder = new RatingBinder(appModule, 3);
        // Built on requestLoaderProvider, the same provider that requestLoaderTaskProvider wraps.
        this.loaderListenerProvider = MemoizedProvider.of(new LoaderListenerFactory(this.requestLoaderProvider, 2));
        this.clockListenerFactory = new ClockListenerFactory(clockFactory, this.hostProvider, executor, 2);
        this.moduleCookieBinder = new CookieBinder(appModule, 2);
        List emptyGroupList = Collections.emptyList();
        List groupList = new ArrayList<>(2);
        groupList.add(this.clockListenerFactory);
        groupList.add(this.moduleCookieBinder);
        // The empty list goes first and the two listener factories second, the same arrangement as
        // stateListenerSet.
        this.listenerGroup = new ProviderSet(emptyGroupList, groupList);
        this.listenerGroupProvider = MemoizedProvider.of(new ListenerGroupFactory(this.listenerGroup, 1));
        this.moduleEventSource = new ModuleEventSource(appModule);
        this.emptyEventFactory = new EmptyEventFactory();
        this.moduleEventBinding = new ModuleEventBinding(appModule, 0);
        this.moduleEventHandler = new ModuleEventHandler(appModule, 1);
        List emptyHandlerList = Collections.emptyList();
        List handlerList = new ArrayList<>(1);
        handlerList.add(this.moduleEventHandler);
        this.eventHandlerSet = new ProviderSet(emptyHandlerList, handlerList);
        // Same PipelineProvider2 class as pipelineProvider2, but wrapping the one-handler set
        // built just above.
        this.eventHandlerSetProvider = MemoizedProvider.of(new PipelineProvider2(this.eventHandlerSet, 1));
        this.moduleStorageSignalFactory = new StorageSignalFactory(appModule, 2);
        this.moduleGestureBinder = new InspectorGestureBinder(appModule, 4);
    }

    @Override
    public final RedeemDialogInjector redeemDialogInjector() {
        RedeemDialogInjector redeemDialogInjector = this.context.redeemDialogInjector;
        NullChecks.checkNotNull(redeemDialogInjector);
        return redeemDialogInjector;
    }

    @Override
    public final ListenerManager listenerManager() {
        // Calls get() on the provider built from appModule and listenerSet and casts the result. A
        // value of another type would throw ClassCastException.
        return (ListenerManager) this.listenerManagerProvider.get();
    }

    @Override
    public final AdLoader adLoader() {
        // Calls get() on the provider built near the end of the constructor and casts the result
        // to AdLoader. The cast throws ClassCastException if the value has another type.
        return (AdLoader) this.adLoaderProvider.get();
    }

    @Override
    public final RequestComponent newRequestComponent(RequestOptions options, RequestConfig config) {
        // Creates a new request component on each call from the parent component, this registry
        // through self, and the caller's options and config. The registry itself stores nothing
        // from the call.
        return new RequestComponentImpl(this.component, self, options, config);
    }

    @Override
    public final EventReporter eventReporter() {
        // Reads the module's field on each call, so it returns whatever the module holds at that
        // moment.
        return this.appModule.eventReporter;
    }

    @Override
    public final BackgroundExecutor backgroundExecutor() {
        // Same provider that processorFactory, signalAggregator, adLoadFactory,
        // networkAdapterFactory and nativeAdFactory received during construction. Its get() result
        // is cast to BackgroundExecutor.
        return (BackgroundExecutor) this.executorProvider.get();
    }
}
