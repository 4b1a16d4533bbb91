/*
 * Wires the application's object graph: the constructor builds one provider per dependency, mostly
 * by wrapping a factory in ScopedProviders.scoped, and hands providers built earlier to the
 * factories built later. Values from the constructor arguments, the module and a few shared
 * INSTANCE objects such as DefaultsSource.INSTANCE enter at the roots of that chain. Static
 * getters expose single providers to code that holds a component instance. The overridden get
 * methods resolve a provider and cast the result, and the create methods build new sub-components
 * that receive this component so they can draw on the same providers. All wiring happens in the
 * constructor, so a component is usable only once construction returns.
 */
package app.core;

import app.common.ExecutorDefaults;
import app.community.AppModuleProvider;
import app.config.TimeoutConfig;
import app.data.RandomSourceFactory;
import app.display.DataSourceFactory;
import app.imageload.ProtoKeyFormat;
import app.rtb.DefaultsSource;
import app.rtb.LoggerDefaults;
import app.support.SchedulerDefaults;
import app.transfer.DeliveryFactoryProvider;
import app.transfer.Uploader;
import app.transfer.UploaderFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Dependency injection component.
 */
public final class AppComponent3 extends AppComponentBase {

    /**
     * Captured in a field initializer, which runs before the constructor body, so the create
     * methods below can hand the same component reference to every sub-component they build.
     */
    public final AppComponent3 self = this;
    public final AppModule module;
    public final ConfigProvider config;
    public final StoreFactory store;
    public final LifecycleSource lifecycle;
    public final PathResolver pathResolver;
    public final BindingWrapper wrapper;
    public final ClockAdapter clockAdapter;
    public final EmptyState emptyState;
    public final KeyStoreSource keyStore;
    public final SslFactoryProvider sslFactory;
    public final ValueFormatter formatter;
    public final AuthCache authCache;
    public final RawCache rawCache;
    public final HeaderBuilder headerBuilder;
    public final ConverterFactory converterFactory;
    public final LifecycleHook lifecycleHook;
    public final ShutdownHook shutdownHook;
    public final ProviderSet providerList;
    public final BindingsFactory bindings;
    public final ProviderHolder holder;
    public final InstanceBinding lateBinding;
    public final ProviderGraph graph;
    /**
     * Fields typed InstanceProvider are read through get(); the overrides near the end cast the
     * returned value to the type the base class declares, so a provider yielding another type
     * fails there with ClassCastException.
     */
    public final InstanceProvider ioExecutor;
    public final InstanceProvider baseExecutor;
    public final InstanceProvider cachedBase;
    public final BaseSourceFactory baseSourceFactory;
    public final InstanceProvider baseSource;
    public final InstanceProvider loader;
    public final ContextHolder storage;
    public final InstanceProvider cacheManager;
    public final InstanceProvider scheduledExecutor;
    public final InstanceProvider requestRouter;
    public final InstanceProvider transportFactory;
    public final ValueSupplier environmentSource;
    public final InstanceProvider uploader;
    public final InstanceProvider responseHandler;
    public final InstanceProvider dispatcher;
    public final InstanceProvider retryPolicy;
    public final InstanceProvider metricsSink;
    public final InstanceProvider deliveryFactory;
    public final InstanceProvider dataSource;
    public final InstanceProvider bufferPool;
    public final InstanceProvider emitter;
    public final InstanceProvider hashProvider;
    public final InstanceProvider randomSource;
    public final InstanceProvider presetSource;
    public final InstanceProvider aclPolicy;
    public final InstanceProvider clockProvider;
    public final InstanceProvider notifier;
    public final InstanceProvider tracer;
    public final InstanceProvider refreshProvider;
    public final InstanceProvider resolver;
    public final InstanceProvider backoff;
    public final InstanceProvider timerFactory;
    public final InstanceProvider fileSystem;
    public final InstanceProvider dnsResolver;
    public final InstanceProvider connectionPool;
    public final InstanceProvider localeProvider;
    public final InstanceProvider logger;
    public final ManagerProvider manager;
    public final InstanceProvider stateMachine;
    public final InstanceProvider sessionFactory;
    public final TimeoutPolicy timeoutPolicy;
    public final LockHolder lockHolder;
    public final InstanceProvider idGenerator;
    public final InstanceProvider idEntrySource;
    public final InstanceProvider timeoutConfig;
    public final InstanceProvider pipeline;
    public final InstanceProvider sharedPrefs;
    public final InstanceProvider iteratorFactory;
    public final InstanceProvider syncState;
    public final InstanceProvider sessionPool;
    public final InstanceProvider keysetHandles;
    public final InstanceProvider versionSource;
    public final InstanceProvider sessionHandler;
    public final InstanceProvider tokenStore;
    public final InstanceProvider scheduler;
    public final InstanceProvider userAgent;
    public final InstanceProvider keyCache;
    public final InstanceProvider defaultsProvider;
    public final InstanceProvider sessionCache;
    public final InstanceProvider encoder;
    public final InstanceProvider clock;
    public final InstanceProvider mac;
    public final InstanceProvider decoder;
    public final InstanceProvider storageDecoder;
    public final InstanceProvider transcoder;
    public final InstanceProvider verifier;
    public final InstanceProvider signer;
    public final InstanceProvider gestureManager;

    /**
     * Each final field gets its one assignment here, apart from self, which is set in its
     * initializer. Each factory receives providers assigned on earlier lines, and reading a blank
     * final field by simple name before its assignment does not compile, so moving a line above
     * the fields it uses breaks the build. uiSource feeds environmentSource, sslFactory and
     * timeoutPolicy; installProvider feeds only encoder, and timeoutConfigProvider only
     * timeoutConfig.
     */
    public AppComponent3(AppModule module, UiSource uiSource, SecondaryModule secondaryModule, ExternalProvider installProvider, ExternalProvider timeoutConfigProvider) {
        this.module = module;
        // Root of the base chain: baseExecutor feeds cachedBase, which feeds baseSourceFactory and
        // through it baseSource and then loader; cachedBase alone goes through
        // SingleProviders.single and is also handed to connectionPool, sessionCache and
        // metricsSink.
        this.baseExecutor = ScopedProviders.scoped(new BaseExecutorFactory(module, 0));
        this.cachedBase = SingleProviders.single(new CachedBaseFactory(baseExecutor, 0));
        // One shared defaults value, read once, goes to defaultsProvider, idEntrySource, decoder,
        // tracer and responseHandler.
        SharedDefaults defaults = DefaultsSource.INSTANCE;
        this.baseSourceFactory = new BaseSourceFactory(cachedBase);
        this.baseSource = ScopedProviders.scoped(baseSourceFactory);
        // storage is the most widely passed dependency in the constructor; store, pathResolver and
        // many later factories receive it, so it must stay near the top.
        this.storage = new ContextHolder(module);
        this.config = new ConfigProvider(module);
        this.store = new StoreFactory(storage, config);
        // Used only to build bindings below.
        DefaultBinding defaultBinding = BindingDefaults.INSTANCE;
        this.loader = ScopedProviders.scoped(new LoaderFactory(baseSource, store));
        this.bindings = new BindingsFactory(defaultBinding, store, 1);
        this.clockProvider = ScopedProviders.scoped(ClockProviderFactory.INSTANCE);
        // scheduledExecutor is built from clockProvider and later reaches cacheManager,
        // requestRouter, holder, deliveryFactory and lockHolder, as well as getScheduledExecutor
        // and createScheduledRunner.
        this.scheduledExecutor = ScopedProviders.scoped(new ScheduledExecutorFactory(clockProvider, 1));
        this.cacheManager = ScopedProviders.scoped(new CacheManagerFactory(loader, bindings, scheduledExecutor, 3));
        // ioExecutor and logger wrap shared INSTANCE objects directly rather than factories built
        // from other fields, so they carry no ordering constraint.
        this.ioExecutor = ScopedProviders.scoped(ExecutorDefaults.INSTANCE);
        this.logger = ScopedProviders.scoped(LoggerDefaults.INSTANCE);
        // timeoutConfig comes from the timeoutConfigProvider argument and is read again by
        // emitter, aclPolicy, refreshProvider, backoff and lockHolder, and by
        // createScheduledRunner.
        this.timeoutConfig = ScopedProviders.scoped(new TimeoutConfigFactory(timeoutConfigProvider, 3));
        this.pathResolver = new PathResolver(storage);
        this.clock = ScopedProviders.scoped(AppModuleProvider.INSTANCE);
        // keyCache combines pathResolver and clock, so both must be assigned first; keysetHandles,
        // requestRouter, transportFactory and fileSystem depend on it in turn.
        this.keyCache = ScopedProviders.scoped(new KeyCacheFactory(pathResolver, clock, 3));
        this.keysetHandles = ScopedProviders.scoped(new KeysetHandlesFactory(module, keyCache, 0));
        this.defaultsProvider = ScopedProviders.scoped(new DefaultsProviderFactory(defaults, 2));
        this.lifecycle = new LifecycleSource(module);
        this.userAgent = ScopedProviders.scoped(new UserAgentFactory(module, 3));
        this.connectionPool = ScopedProviders.scoped(new ConnectionPoolFactory(cachedBase, store, storage));
        this.pipeline = ScopedProviders.scoped(new PipelineFactory(userAgent, connectionPool, 2));
        // sessionFactory needs cacheManager, which is why cacheManager and its loader, bindings
        // and scheduledExecutor inputs are all built earlier.
        this.sessionFactory = ScopedProviders.scoped(new SessionFactoryProvider(userAgent, cacheManager, 0));
        this.sessionPool = ScopedProviders.scoped(new SessionPoolFactory(sessionFactory, 0));
        this.idGenerator = ScopedProviders.scoped(IdDefaults.ID_GENERATOR);
        this.idEntrySource = ScopedProviders.scoped(new IdEntryFactory(idGenerator, defaults, 0));
        // Set of providers: no single entries, two collection entries.
        List emptyProviders = Collections.emptyList();
        // Capacity 2 matches the two providers added next, in the order sessionPool then
        // idEntrySource.
        List providers = new ArrayList<>(2);
        providers.add(sessionPool);
        providers.add(idEntrySource);
        // ProviderSet takes the empty list first and the collected providers second; graph is then
        // built over this set and passed to requestRouter, so both must precede it.
        this.providerList = new ProviderSet(emptyProviders, providers);
        this.graph = new ProviderGraph(providerList);
        // sessionHandler is widely shared: requestRouter, transportFactory, sessionCache, manager,
        // stateMachine and the getSessionHandler override all use it.
        this.sessionHandler = ScopedProviders.scoped(new SessionHandlerFactory(storage, config, clock));
        // requestRouter takes nine earlier values, including graph, so it sits after the provider
        // set; it then feeds signer and transportFactory.
        this.requestRouter = ScopedProviders.scoped(new RequestRouterFactory(ioExecutor, storage, lifecycle, keyCache, scheduledExecutor, pipeline, config, graph, sessionHandler));
        this.encoder = ScopedProviders.scoped(new EncoderFactory(installProvider, 0));
        this.decoder = ScopedProviders.scoped(new DecoderFactory(defaults, 0));
        this.transcoder = ScopedProviders.scoped(new TranscoderFactory(storage, config, 1));
        this.storageDecoder = ScopedProviders.scoped(new DecoderFactory(storage, 1));
        this.mac = ScopedProviders.scoped(new TimeoutConfigFactory(storage, 1));
        this.signer = ScopedProviders.scoped(new KeyCacheFactory(requestRouter, clock, 4));
        this.verifier = ScopedProviders.scoped(new VerifierFactory(storage, lifecycle, transcoder));
        this.headerBuilder = new HeaderBuilder(storage);
        // gestureManager takes eight earlier values, so transcoder, storageDecoder, mac, signer,
        // verifier and headerBuilder are created just above it; getOutboundStream resolves this
        // provider.
        this.gestureManager = ScopedProviders.scoped(new GestureManagerFactory(transcoder, storageDecoder, mac, storage, config, signer, verifier, headerBuilder));
        this.rawCache = new RawCache(module);
        this.scheduler = ScopedProviders.scoped(SchedulerDefaults.INSTANCE);
        // transportFactory takes thirteen dependencies and is the only consumer in the constructor
        // of keysetHandles, defaultsProvider, encoder, decoder and gestureManager.
        this.transportFactory = ScopedProviders.scoped(new TransportFactoryProvider(storage, config, keyCache, keysetHandles, defaultsProvider, requestRouter, encoder, decoder, gestureManager, rawCache, sessionHandler, pathResolver, scheduler));
        // Passing this while the constructor is still running means every field assigned after
        // this line is still null when InstanceBinding.of executes. The same binding goes to
        // lateBinding, deliveryFactory and wrapper.
        InstanceSource binding = InstanceBinding.of(this);
        // The cast succeeds only if InstanceBinding.of returns an InstanceBinding; any other
        // InstanceSource throws ClassCastException during construction.
        this.lateBinding = (InstanceBinding) binding;
        this.tokenStore = ScopedProviders.scoped(new TokenStoreFactory(module, 2));
        this.environmentSource = new ValueSupplier(uiSource, 0);
        this.resolver = ScopedProviders.scoped(new ResolverFactory(storage));
        this.sessionCache = ScopedProviders.scoped(new SessionCacheFactory(storage, cachedBase, sessionHandler));
        this.tracer = ScopedProviders.scoped(new TracerFactory(connectionPool, defaults, 1));
        this.metricsSink = ScopedProviders.scoped(new MetricsSinkFactory(storage, resolver, cachedBase, tracer, cacheManager, 1));
        this.retryPolicy = ScopedProviders.scoped(new RetryPolicyFactory(tokenStore, 1));
        // dispatcher takes eleven inputs, so tokenStore, environmentSource, resolver,
        // sessionCache, tracer, metricsSink and retryPolicy are assigned on the lines just above;
        // responseHandler is then built on top of it.
        this.dispatcher = ScopedProviders.scoped(new DispatcherFactory(storage, ioExecutor, tokenStore, config, environmentSource, resolver, sessionCache, tracer, cacheManager, metricsSink, retryPolicy));
        this.responseHandler = ScopedProviders.scoped(new ResponseHandlerFactory(dispatcher, defaults, 0));
        this.holder = new ProviderHolder(scheduledExecutor);
        // holder, built on the previous line from scheduledExecutor, is passed here together with
        // that same scheduledExecutor provider and nine other dependencies.
        this.deliveryFactory = ScopedProviders.scoped(new DeliveryFactoryProvider(binding, storage, tokenStore, responseHandler, scheduledExecutor, connectionPool, sessionCache, config, holder, retryPolicy));
        this.uploader = ScopedProviders.scoped(new UploaderFactory(connectionPool, 0));
        this.hashProvider = ScopedProviders.scoped(HashProviderFactory.INSTANCE);
        this.dataSource = ScopedProviders.scoped(new DataSourceFactory(storage));
        this.bufferPool = ScopedProviders.scoped(new BufferPoolFactory(module, 0));
        // bufferPool is shared by clockAdapter and converterFactory, so it is built before both.
        this.clockAdapter = new ClockAdapter(bufferPool);
        this.emitter = ScopedProviders.scoped(new UserAgentFactory(timeoutConfig, 1));
        this.converterFactory = new ConverterFactory(bufferPool);
        this.randomSource = ScopedProviders.scoped(RandomSourceFactory.INSTANCE);
        this.presetSource = ScopedProviders.scoped(PresetFactory.INSTANCE);
        this.keyStore = new KeyStoreSource(storage);
        this.aclPolicy = ScopedProviders.scoped(new AclPolicyFactory(keyStore, timeoutConfig));
        this.notifier = ScopedProviders.scoped(NotifierFactory.INSTANCE);
        this.authCache = new AuthCache(storage);
        this.refreshProvider = ScopedProviders.scoped(new RefreshProviderFactory(authCache, timeoutConfig, 1));
        this.backoff = ScopedProviders.scoped(new BackoffFactory(timeoutConfig, 1));
        this.formatter = new ValueFormatter(storage);
        this.timerFactory = ScopedProviders.scoped(ProtoKeyFormat.INSTANCE);
        this.sslFactory = new SslFactoryProvider(uiSource, 0);
        this.fileSystem = ScopedProviders.scoped(new KeyCacheFactory(module, keyCache));
        this.wrapper = new BindingWrapper(binding);
        this.manager = new ManagerProvider(storage, sessionHandler);
        this.localeProvider = ScopedProviders.scoped(LocaleProviderFactory.INSTANCE);
        // LifecycleHook and ShutdownHook also receive this during construction, so fields assigned
        // after these lines, such as stateMachine, lockHolder and dnsResolver, are still null at
        // that moment.
        this.lifecycleHook = new LifecycleHook(this);
        this.shutdownHook = new ShutdownHook(this);
        this.emptyState = new EmptyState();
        this.stateMachine = ScopedProviders.scoped(new StateMachineFactory(storage, config, sessionHandler));
        this.timeoutPolicy = new TimeoutPolicy(uiSource, 2);
        // lockHolder takes scheduledExecutor and timeoutConfig; getLockHolder later returns it as
        // an InstanceProvider.
        this.lockHolder = new LockHolder(scheduledExecutor, timeoutConfig);
        this.sharedPrefs = ScopedProviders.scoped(SharedPrefsFactory.INSTANCE);
        this.iteratorFactory = ScopedProviders.scoped(IteratorFactory.INSTANCE);
        this.syncState = ScopedProviders.scoped(new TimeoutConfigFactory(storage, 0));
        this.versionSource = ScopedProviders.scoped(IdDefaults.VERSION_SOURCE);
        this.dnsResolver = ScopedProviders.scoped(new DnsResolverFactory(storage, 1));
    }

    /**
     * Each static accessor returns one field typed as InstanceProvider. Fields declared with other
     * types, such as LockHolder, BindingWrapper or ContextHolder, compile here only because those
     * types are assignable to InstanceProvider. The provider itself is returned, not a resolved
     * value.
     */
    public static InstanceProvider getLockHolder(AppComponent3 instance) {
        return instance.lockHolder;
    }

    public static InstanceProvider getScheduledExecutorProvider(AppComponent3 instance) {
        return instance.scheduledExecutor;
    }

    public static InstanceProvider getEncoder(AppComponent3 instance) {
        return instance.encoder;
    }

    public static InstanceProvider getWrapper(AppComponent3 instance) {
        return instance.wrapper;
    }

    public static InstanceProvider getConfig(AppComponent3 instance) {
        return instance.config;
    }

    public static InstanceProvider getResponseHandlerProvider(AppComponent3 instance) {
        return instance.responseHandler;
    }

    public static InstanceProvider getSessionCache(AppComponent3 instance) {
        return instance.sessionCache;
    }

    public static InstanceProvider getShutdownHook(AppComponent3 instance) {
        return instance.shutdownHook;
    }

    public static InstanceProvider getLifecycleHook(AppComponent3 instance) {
        return instance.lifecycleHook;
    }

    public static InstanceProvider getResolver(AppComponent3 instance) {
        return instance.resolver;
    }

    public static InstanceProvider getMetricsSink(AppComponent3 instance) {
        return instance.metricsSink;
    }

    public static InstanceProvider getEnvironmentSource(AppComponent3 instance) {
        return instance.environmentSource;
    }

    public static InstanceProvider getLocaleProvider(AppComponent3 instance) {
        return instance.localeProvider;
    }

    public static InstanceProvider getStorage(AppComponent3 instance) {
        return instance.storage;
    }

    public static InstanceProvider getSessionHandlerProvider(AppComponent3 instance) {
        return instance.sessionHandler;
    }

    public static InstanceProvider getTokenStore(AppComponent3 instance) {
        return instance.tokenStore;
    }

    public static InstanceProvider getManager(AppComponent3 instance) {
        return instance.manager;
    }

    public static InstanceProvider getCacheManagerProvider(AppComponent3 instance) {
        return instance.cacheManager;
    }

    public static InstanceProvider getConverterFactory(AppComponent3 instance) {
        return instance.converterFactory;
    }

    public static InstanceProvider getRetryPolicy(AppComponent3 instance) {
        return instance.retryPolicy;
    }

    public static InstanceProvider getRequestRouter(AppComponent3 instance) {
        return instance.requestRouter;
    }

    public static InstanceProvider getLateBinding(AppComponent3 instance) {
        return instance.lateBinding;
    }

    public static InstanceProvider getIoExecutor(AppComponent3 instance) {
        return instance.ioExecutor;
    }

    public static InstanceProvider getTracer(AppComponent3 instance) {
        return instance.tracer;
    }

    /**
     * Resolves ioExecutor on each call and casts it; a provider yielding something other than an
     * Executor fails here with ClassCastException.
     */
    @Override public final Executor getExecutor() {
        return (Executor) ioExecutor.get();
    }

    @Override public final ScheduledExecutorService getScheduledExecutor() {
        return (ScheduledExecutorService) scheduledExecutor.get();
    }

    /**
     * Each create method builds a new sub-component on every call, passing self so it can reach
     * this component's providers; nothing is cached here, so two calls return two distinct
     * objects.
     */
    @Override public final DispatcherComponent createDispatcher() {
        return new DispatcherComponent(self);
    }

    @Override public final AgentComponent createAgent() {
        return new AgentComponent(self);
    }

    /**
     * Both providers are resolved at call time, and a new ScheduledRunner is returned each time.
     */
    @Override public final ScheduledRunner createScheduledRunner() {
        return new ScheduledRunner(
            (ScheduledExecutorService) scheduledExecutor.get(),
            (TimeoutConfig) timeoutConfig.get());
    }

    @Override public final ListenerBridge createListenerBridge() {
        return new ListenerBridge(self);
    }

    @Override public final EventSink createEventSink() {
        return new EventSink(self);
    }

    @Override public final TaskQueue createTaskQueue() {
        return new TaskQueue(self);
    }

    @Override public final OutboundStream getOutboundStream() {
        return (OutboundStream) gestureManager.get();
    }

    @Override public final Uploader getUploader() {
        return (Uploader) uploader.get();
    }

    @Override public final SessionScope createSessionScope() {
        return new SessionScope(self);
    }

    /**
     * channelClass is passed on unchanged beside self, with no check here, so a null reaches
     * ConnectionComponent as is.
     */
    @Override public final ConnectionComponent createConnection(ChannelConfig channelClass) {
        return new ConnectionComponent(self, channelClass);
    }

    @Override public final BufferComponent createBuffer() {
        return new BufferComponent(self);
    }

    @Override public final PoolComponent createPool() {
        return new PoolComponent(self);
    }

    @Override public final UriBuilder getUriBuilder() {
        return (UriBuilder) hashProvider.get();
    }

    /**
     * Resolves the same responseHandler provider that getResponseHandlerProvider exposes
     * unresolved.
     */
    @Override public final ResponseHandler getResponseHandler() {
        return (ResponseHandler) responseHandler.get();
    }

    @Override public final CacheManager getCacheManager() {
        return (CacheManager) cacheManager.get();
    }

    /**
     * Resolves the same sessionHandler provider that getSessionHandlerProvider exposes unresolved;
     * a value of another type fails at the cast.
     */
    @Override public final SessionHandler getSessionHandler() {
        return (SessionHandler) sessionHandler.get();
    }
}
