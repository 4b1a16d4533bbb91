/*
 * Wires the app's object graph: the constructor creates every binding from the four modules it is
 * given, and the overridden methods resolve finished objects from those bindings on demand.
 * Bindings are created in dependency order, with each factory receiving providers assigned on
 * earlier lines. Many bindings are first gathered into ProviderSet pipelines of single and group
 * entries, and exactly one factory receives each pipeline. requestEnvironment assembles a
 * RequestEnvironment from config, settings and many resolved bindings, and eventHub builds an
 * EventHub from eleven of them. The remaining accessors cast the result of one binding's get().
 * All fields are final and set once in the constructor.
 */
package app.core;

import android.content.Context;

import app.collect.ProviderSetBuilder;
import app.rtb.LockHelper;
import app.rtb.Presets;
import app.time.ClockSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Overrides the accessors declared by its supertypes on top of the bindings below. Because every
 * field is public, callers can also reach any intermediate binding directly.
 */
public final class AppComponent2 extends ComponentBase {
    public final AppModule appModule;
    public final SettingsModule settings;
    /**
     * Created here and shared by sessionRepository, vault and ruleEngine, which all receive this
     * one instance.
     */
    public final MemoStore memo;
    public final LockHelper lockHelper;
    public final RequestConfig config;
    public final PlatformModule platform;
    public final ClockSource clockSource;
    public final TickTimer timer;
    /**
     * Built from config and passed directly to many of the factories below, from sessionStore
     * through lifecycle and batcher.
     */
    public final NetworkInfoSource networkInfo;
    /**
     * Every BindingProvider field is assigned Memoizer.of around a factory. Fields typed by a
     * concrete class, such as StorageAdapter or ListenerFactory, hold the unwrapped object.
     */
    public final BindingProvider sessionStore;
    public final BindingProvider sessionRepository;
    public final BindingProvider deviceInfoProvider;
    public final BindingProvider installIdProvider;
    public final BindingProvider sdkConfigProvider;
    public final BindingProvider zoneProvider;
    public final BindingProvider clientProvider;
    public final BindingProvider requestFactory;
    public final BindingProvider payloadBuilder;
    public final StorageAdapter storageAdapter;
    public final Dispatcher dispatcher;
    public final TaskRunner taskRunner;
    /**
     * Each ProviderSet field pairs a list of single entries with a list of group entries and is
     * passed to exactly one factory; registry is the exception, since it comes from
     * ProviderSetBuilder. pipelineJ and pipelineP have no singles, and pipelineM and pipelineO
     * have no groups. Each empty side is Collections.emptyList(), which is immutable.
     */
    public final ProviderSet pipelineA;
    public final BindingProvider connectionState;
    public final BindingProvider fallbackProvider;
    public final BindingProvider frameProvider;
    public final PushSource pushSource;
    public final Gateway gateway;
    public final BindingProvider validator;
    public final BindingProvider timeSource;
    public final BindingProvider userProvider;
    public final BindingProvider profileProvider;
    public final ListenerFactory listener;
    public final BindingProvider hub;
    public final EventSenderFactory eventSender;
    public final BindingProvider dataProvider;
    public final DataWriterFactory dataWriter;
    public final BindingProvider featureStore;
    public final BindingProvider bridgeStore;
    public final BindingProvider fetcher;
    public final BindingProvider cacheManager;
    public final BindingProvider readerStore;
    public final ProviderSet pipelineB;
    public final BindingProvider handlerFactory;
    public final LinkFactory linkFactory;
    public final ExchangerFactory exchanger;
    public final BindingProvider merger;
    public final BindingProvider netInfoProvider;
    public final ExporterBridge exporterBridge;
    public final ProviderSet pipelineC;
    public final BindingProvider injector;
    public final CacheAdapter cacheAdapter;
    public final BindingProvider profileStore;
    public final SessionCacheFactory sessionCache;
    public final TokenStore tokenStore;
    public final TokenProvider tokenProvider;
    public final BindingProvider authTask;
    public final AuthManagerFactory authManager;
    public final ProviderSet pipelineD;
    public final BindingProvider subscriber;
    public final BindingProvider syncStarter;
    public final BindingProvider uploader;
    public final BindingProvider queueProvider;
    public final BindingProvider queueDrainer;
    public final MediatorFactory mediator;
    public final ProviderSet pipelineE;
    public final BindingProvider ownerPrivacy;
    public final ConfigSenderFactory configSender;
    public final ProviderSet pipelineF;
    public final BindingProvider scheduler;
    public final BindingProvider resolver;
    public final StatsHook statsHook;
    public final ProviderSet pipelineG;
    public final BindingProvider logDispatcher;
    public final BindingProvider pingSender;
    public final ProviderSet pipelineH;
    public final BindingProvider optOutStore;
    public final BindingProvider vault;
    public final WatcherFactory watcher;
    public final UploaderFactory deviceMonitor;
    public final RequestModuleFactory sdkStarter;
    public final ProviderSet registry;
    public final BindingProvider rootProvider;
    public final BindingProvider callbackTrigger;
    public final RuleEngineFactory ruleEngine;
    public final BindingProvider gearbox;
    public final BindingProvider tracker;
    public final ScannerFactory scanner;
    public final ProviderSet pipelineI;
    public final BindingProvider pruner;
    public final ProviderSet pipelineJ;
    public final BindingProvider flusher;
    public final BindingProvider errorStore;
    public final CrashReporterFactory crashReporter;
    public final ProviderSet pipelineK;
    public final BindingProvider startupProvider;
    public final BindingProvider linkProvider;
    public final SamplerFactory sampler;
    public final RefresherFactory refresher;
    public final BindingProvider dataCenter;
    public final BundleStoreFactory bundleStore;
    public final ProviderSet pipelineL;
    public final NotifierFactory notifier;
    public final BindingProvider receiverStore;
    public final ProviderSet pipelineM;
    public final BindingProvider collector;
    public final BindingProvider launcher;
    public final RootProviderFactory consent;
    public final ZoneFactory installer;
    public final ProviderSet pipelineN;
    public final BindingProvider shareProvider;
    public final BindingProvider shutdownTask;
    public final BindingProvider sender;
    public final RateLimiterFactory rateLimiter;
    public final ProviderSet pipelineO;
    public final BindingProvider budget;
    public final BindingProvider deferred;
    public final CacheManagerFactory backupStore;
    public final ProviderSet pipelineP;
    public final BindingProvider lifecycle;
    public final BindingProvider batcher;
    public final BindingProvider trigger;
    public final RuleEngineFactory scopeProvider;
    public final ProviderSet pipelineQ;
    public final BindingProvider startupQueue;
    public final BindingProvider sessionManager;
    public final BindingProvider verifier;

    /**
     * Receives the four modules and creates everything else. The body calls get() on no binding,
     * so it only builds factories and links references between them.
     */
    public AppComponent2(AppModule appModule, SettingsModule settings, RequestConfig config, PlatformModule platform) {
        this.appModule = appModule;
        this.settings = settings;
        this.memo = new MemoStore();
        this.lockHelper = new LockHelper();
        this.config = config;
        this.platform = platform;
        this.clockSource = new ClockSource();
        this.timer = new TickTimer();

        final NetworkInfoSource networkInfo = new NetworkInfoSource(config);
        this.networkInfo = networkInfo;
        // Order matters throughout: each factory receives providers assigned on earlier lines.
        // Java rejects reading a blank final field by its simple name before it is definitely
        // assigned, so moving a line above its dependencies fails to compile.
        this.sessionStore = Memoizer.of(new SessionStoreFactory(settings.contextProvider, networkInfo, appModule.sessionSeed));
        this.sessionRepository = Memoizer.of(new RepositoryFactory(memo, sessionStore));
        this.deviceInfoProvider = Memoizer.of(new DeviceInfoFactory(appModule.deviceSource, 0));
        this.installIdProvider = Memoizer.of(new InstallIdFactory(networkInfo, 0));
        this.sdkConfigProvider = Memoizer.of(new SdkConfigFactory(appModule.contextSource, installIdProvider, settings.settingsSource));
        this.zoneProvider = Memoizer.of(new ZoneFactory(appModule.application, sdkConfigProvider));
        this.clientProvider = Memoizer.of(new ClientFactory(sdkConfigProvider, deviceInfoProvider));
        this.requestFactory = Memoizer.of(new RequestModuleFactory(deviceInfoProvider, zoneProvider, appModule.taskProvider, clientProvider, appModule.clientSettings));
        // This one Presets.standard value is shared by every factory below that takes a preset,
        // such as eventSender, dataWriter, fetcher and linkFactory.
        final Preset preset = Presets.standard;
        this.payloadBuilder = Memoizer.of(new PayloadBuilderFactory(requestFactory, installIdProvider));
        // storageAdapter feeds dispatcher, which together with lockHelper feeds taskRunner.
        // storageAdapter is also passed to hub and netInfoProvider.
        this.storageAdapter = new StorageAdapter(platform);
        this.dispatcher = new Dispatcher(storageAdapter);
        this.taskRunner = new TaskRunner(lockHelper, dispatcher, 1);
        int marker = ProviderSet.MARKER;
        // The two lists are filled in interleaved calls, but only the order within each list
        // reaches the ProviderSet. Here the singles are sessionRepository then taskRunner, and the
        // groups are connectionHooks, connectionObservers and payloadBuilder. The ArrayList
        // capacities 2 and 3 equal those counts, as they do in every pipeline below.
        List connectionSingles = new ArrayList<>(2);
        List connectionGroups = new ArrayList<>(3);
        connectionGroups.add(settings.connectionHooks);
        connectionGroups.add(settings.connectionObservers);
        connectionSingles.add(sessionRepository);
        connectionGroups.add(payloadBuilder);
        connectionSingles.add(taskRunner);
        this.pipelineA = new ProviderSet(connectionSingles, connectionGroups);
        // Read later by launcher, requestEnvironment and connectionState().
        this.connectionState = Memoizer.of(new ConnectionStateFactory(pipelineA, 1));

        // fallbackProvider, paired with appModule.taskProvider, is handed to frameProvider,
        // cacheManager, readerStore, uploader, pingSender, gearbox and linkProvider. It is also
        // resolved directly in requestEnvironment.
        this.fallbackProvider = Memoizer.of(FallbackFactory.instance);
        this.frameProvider = Memoizer.of(new FrameFactory(fallbackProvider, appModule.taskProvider, 1));
        // pushSource and gateway are both built from config. pushSource goes to hub, featureStore
        // and bridgeStore, while gateway goes only to profileProvider.
        this.pushSource = new PushSource(config);
        this.gateway = new Gateway(config);
        this.validator = Memoizer.of(new ValidatorFactory(appModule.application));
        this.timeSource = Memoizer.of(TimeSourceFactory.instance);
        // validator and timeSource feed userProvider, which feeds profileProvider, which in turn
        // feeds hub. userProvider and timeSource are also passed straight to sessionManager.
        this.userProvider = Memoizer.of(new UserFactory(
                appModule.application,
                appModule.userSource,
                validator,
                timeSource,
                appModule.userStore,
                appModule.sharedProvider));
        this.profileProvider = Memoizer.of(new ProfileFactory(
                appModule.storeProvider,
                appModule.profileSource,
                networkInfo,
                gateway,
                userProvider,
                settings.settingsProvider));
        this.listener = new ListenerFactory(platform, 1);
        // Takes fourteen positional arguments. hub then backs eventSender, exchanger, mediator,
        // configSender, watcher and sampler, each built from hub with the same preset.
        this.hub = Memoizer.of(new HubFactory(
                appModule.application,
                appModule.taskProvider,
                appModule.sharedProvider,
                pushSource,
                networkInfo,
                settings.hubSettingsProvider,
                profileProvider,
                listener,
                storageAdapter,
                appModule.idProvider,
                settings.hubOptionsProvider,
                appModule.hubSource,
                settings.settingsProvider,
                settings.hubSettings));
        this.eventSender = new EventSenderFactory(hub, preset, 0);
        this.dataProvider = Memoizer.of(new DataProviderFactory(networkInfo, appModule.dataSource, 0));
        this.dataWriter = new DataWriterFactory(dataProvider, preset, 0);
        // featureStore and bridgeStore are consumed together, featureStore first, by fetcher,
        // syncStarter, errorStore and receiverStore.
        this.featureStore = Memoizer.of(new FeatureStoreFactory(
                appModule.application,
                appModule.featureSource,
                appModule.cacheProvider,
                pushSource,
                networkInfo,
                appModule.storeProvider));
        this.bridgeStore = Memoizer.of(new BridgeStoreFactory(
                appModule.application,
                appModule.featureSource,
                pushSource,
                networkInfo,
                appModule.storeProvider,
                appModule.linkSource,
                settings.bridgeSettings));
        this.fetcher = Memoizer.of(new FetcherFactory(
                featureStore,
                preset,
                bridgeStore,
                0));
        this.cacheManager = Memoizer.of(new CacheManagerFactory(fallbackProvider, appModule.taskProvider, 0));
        this.readerStore = Memoizer.of(new ReaderFactory(fallbackProvider, appModule.taskProvider, 0));
        // pipelineB pairs readerStore with settings.handlerHooks. handlerFactory reuses
        // RepositoryFactory, the class behind sessionRepository, with different arguments, and it
        // feeds linkFactory.
        List handlerSingles = new ArrayList<>(1);
        List handlerGroups = new ArrayList<>(1);
        handlerGroups.add(settings.handlerHooks);
        handlerSingles.add(readerStore);
        this.pipelineB = new ProviderSet(handlerSingles, handlerGroups);
        this.handlerFactory = Memoizer.of(new RepositoryFactory(pipelineB, networkInfo, 0));
        this.linkFactory = new LinkFactory(handlerFactory, preset, 0);
        this.exchanger = new ExchangerFactory(hub, preset, 0);
        this.merger = Memoizer.of(new MergerFactory(requestFactory, installIdProvider));
        this.netInfoProvider = Memoizer.of(new NetInfoFactory(
                appModule.application,
                storageAdapter,
                networkInfo,
                appModule.contextSource,
                settings.settingsLinks));
        // netInfoProvider is shared by exporterBridge, deviceMonitor and scanner, each built
        // together with platform.
        this.exporterBridge = new ExporterBridge(platform, netInfoProvider);

        // There are seven singles: the two settings entries, fetcher, cacheManager, linkFactory,
        // exchanger and exporterBridge. There are three groups: the two settings hook sets and
        // merger. Both counts match the capacities.
        List injectorSingles = new ArrayList<>(7);
        List injectorGroups = new ArrayList<>(3);
        injectorSingles.add(settings.injectionListener);
        injectorSingles.add(settings.injectionMonitor);
        injectorGroups.add(settings.injectionHooks);
        injectorGroups.add(settings.injectionObservers);
        injectorSingles.add(fetcher);
        injectorSingles.add(cacheManager);
        injectorSingles.add(linkFactory);
        injectorSingles.add(exchanger);
        injectorGroups.add(merger);
        injectorSingles.add(exporterBridge);
        this.pipelineC = new ProviderSet(injectorSingles, injectorGroups);
        // injector also feeds profileStore and is resolved by injectionHandler(), eventHub() and
        // verifier's factory.
        this.injector = Memoizer.of(new InjectorFactory(pipelineC));
        this.cacheAdapter = new CacheAdapter(config);
        // profileStore is shared by sessionCache, crashReporter, refresher and backupStore, each
        // built together with platform, and requestEnvironment also resolves it.
        this.profileStore = Memoizer.of(new ProfileStoreFactory(injector, networkInfo, appModule.sharedProvider, cacheAdapter));
        this.sessionCache = new SessionCacheFactory(platform, profileStore);
        // tokenStore and tokenProvider feed authTask, which feeds authManager in the subscriber
        // pipeline. authTask is resolved again in requestEnvironment.
        this.tokenStore = new TokenStore(appModule.application, settings.environment);
        this.tokenProvider = new TokenProvider(platform);
        this.authTask = Memoizer.of(new AuthTaskFactory(tokenStore, appModule.application, appModule.authSource, tokenProvider, settings.settingsLinks, 0));
        this.authManager = new AuthManagerFactory(platform, authTask);

        // There are six singles: two settings entries, frameProvider, eventSender, dataWriter and
        // authManager. There are three groups: two settings sets and sessionCache.
        List subscriberSingles = new ArrayList<>(6);
        List subscriberGroups = new ArrayList<>(3);
        subscriberSingles.add(settings.subscriberListener);
        subscriberGroups.add(settings.subscriberHooks);
        subscriberGroups.add(settings.subscriberObservers);
        subscriberSingles.add(settings.subscriberMonitor);
        subscriberSingles.add(frameProvider);
        subscriberSingles.add(eventSender);
        subscriberSingles.add(dataWriter);
        subscriberGroups.add(sessionCache);
        subscriberSingles.add(authManager);
        this.pipelineD = new ProviderSet(subscriberSingles, subscriberGroups);
        // subscriber is reused by callbackTrigger, sender, sessionManager and verifier.
        this.subscriber = Memoizer.of(new SubscriberFactory(pipelineD, 1));
        this.syncStarter = Memoizer.of(new SyncStarterFactory(featureStore, bridgeStore));
        this.uploader = Memoizer.of(new UploaderFactory(fallbackProvider, appModule.taskProvider, 0));
        this.queueProvider = Memoizer.of(new QueueFactory(appModule.queueSource, settings.environment, 0));
        this.queueDrainer = Memoizer.of(new QueueDrainerFactory(queueProvider, preset, 0));
        this.mediator = new MediatorFactory(hub, preset, 1);
        // There are five singles: two settings entries, syncStarter, uploader and mediator. There
        // are three groups: two settings sets and queueDrainer.
        List privacySingles = new ArrayList<>(5);
        List privacyGroups = new ArrayList<>(3);
        privacySingles.add(settings.privacyListener);
        privacySingles.add(settings.privacyMonitor);
        privacyGroups.add(settings.privacyHooks);
        privacyGroups.add(settings.privacyObservers);
        privacySingles.add(syncStarter);
        privacySingles.add(uploader);
        privacyGroups.add(queueDrainer);
        privacySingles.add(mediator);
        this.pipelineE = new ProviderSet(privacySingles, privacyGroups);
        // ownerPrivacy is the first argument of sessionManager, verifier and EventHub.
        this.ownerPrivacy = Memoizer.of(new PrivacyFactory(pipelineE, 0));
        this.configSender = new ConfigSenderFactory(hub, preset, 1);
        List schedulerSingles = new ArrayList<>(1);
        List schedulerGroups = new ArrayList<>(1);
        schedulerGroups.add(settings.schedulerHooks);
        schedulerSingles.add(configSender);
        this.pipelineF = new ProviderSet(schedulerSingles, schedulerGroups);
        this.scheduler = Memoizer.of(new SchedulerFactory(pipelineF));
        // resolver uses MediatorFactory like mediator, but with different arguments. Several
        // classes are reused this way, for example ReaderFactory for readerStore and sender,
        // AuthManagerFactory for authManager and tracker, and UploaderFactory for uploader and
        // deviceMonitor. Identify a binding by its field, not by its class.
        this.resolver = Memoizer.of(new MediatorFactory(networkInfo, appModule.profileSource, 2));
        this.statsHook = new StatsHook(resolver, 1);
        List logSingles = new ArrayList<>(1);
        List logGroups = new ArrayList<>(1);
        logGroups.add(settings.logHooks);
        logSingles.add(statsHook);
        this.pipelineG = new ProviderSet(logSingles, logGroups);
        this.logDispatcher = Memoizer.of(new LogDispatcherFactory(pipelineG, 1));
        this.pingSender = Memoizer.of(new PingSenderFactory(fallbackProvider, appModule.taskProvider, 0));
        // pingSender and settings.optOutHooks form pipelineH for optOutStore. startupQueue later
        // uses the same OptOutFactory class with pipelineQ.
        List optOutSingles = new ArrayList<>(1);
        List optOutGroups = new ArrayList<>(1);
        optOutGroups.add(settings.optOutHooks);
        optOutSingles.add(pingSender);
        this.pipelineH = new ProviderSet(optOutSingles, optOutGroups);
        this.optOutStore = Memoizer.of(new OptOutFactory(pipelineH, 1));

        this.vault = Memoizer.of(new VaultFactory(memo, sessionStore));
        this.watcher = new WatcherFactory(hub, preset, 0);
        this.deviceMonitor = new UploaderFactory(platform, netInfoProvider);
        this.sdkStarter = new RequestModuleFactory(platform, settings.contextProvider, appModule.contextSource, networkInfo, settings.environment);
        // The builder's arguments 8 and 4 equal the number of addSingle and addGroup calls that
        // follow. The singles are the four settings root entries plus vault, watcher,
        // deviceMonitor and sdkStarter, and the groups are four settings sets.
        final ProviderSetBuilder registryBuilder = new ProviderSetBuilder(8, 4);
        registryBuilder.addSingle(settings.rootListener);
        registryBuilder.addGroup(settings.rootHooks);
        registryBuilder.addSingle(settings.rootMonitor);
        registryBuilder.addSingle(settings.rootWatcher);
        registryBuilder.addGroup(settings.rootObservers);
        registryBuilder.addGroup(settings.rootReceivers);
        registryBuilder.addGroup(settings.rootHandlers);
        registryBuilder.addSingle(settings.rootTracker);
        registryBuilder.addSingle(vault);
        registryBuilder.addSingle(watcher);
        registryBuilder.addSingle(deviceMonitor);
        registryBuilder.addSingle(sdkStarter);
        this.registry = registryBuilder.build();
        this.rootProvider = Memoizer.of(new RootProviderFactory(registry, 1));
        // callbackTrigger is derived from subscriber. It feeds ruleEngine and is resolved again in
        // requestEnvironment.
        this.callbackTrigger = Memoizer.of(new CallbackTriggerFactory(subscriber, 0));
        this.ruleEngine = new RuleEngineFactory(memo, callbackTrigger, 0);
        this.gearbox = Memoizer.of(new GearboxFactory(fallbackProvider, appModule.taskProvider));
        this.tracker = Memoizer.of(new AuthManagerFactory(requestFactory, installIdProvider));
        this.scanner = new ScannerFactory(platform, netInfoProvider, 1);
        // The singles are ruleEngine, gearbox and scanner, and the groups are prunerHooks and
        // tracker. pruner is later passed to shutdownTask, sessionManager and verifier.
        List prunerSingles = new ArrayList<>(3);
        List prunerGroups = new ArrayList<>(2);
        prunerGroups.add(settings.prunerHooks);
        prunerSingles.add(ruleEngine);
        prunerSingles.add(gearbox);
        prunerGroups.add(tracker);
        prunerSingles.add(scanner);
        this.pipelineI = new ProviderSet(prunerSingles, prunerGroups);
        this.pruner = Memoizer.of(new PrunerFactory(pipelineI, 1));
        List flusherSingles = Collections.emptyList();
        List flusherGroups = new ArrayList<>(1);
        flusherGroups.add(settings.flusherHooks);
        this.pipelineJ = new ProviderSet(flusherSingles, flusherGroups);
        this.flusher = Memoizer.of(new FlusherFactory(pipelineJ));
        this.errorStore = Memoizer.of(new ErrorStoreFactory(featureStore, bridgeStore));
        this.crashReporter = new CrashReporterFactory(platform, profileStore);
        // errorStore is the single and crashReporter the group. pipelineK then goes through
        // LogDispatcherFactory, the same class as logDispatcher, to give startupProvider.
        List startupSingles = new ArrayList<>(1);
        List startupGroups = new ArrayList<>(1);
        startupSingles.add(errorStore);
        startupGroups.add(crashReporter);
        this.pipelineK = new ProviderSet(startupSingles, startupGroups);
        this.startupProvider = Memoizer.of(new LogDispatcherFactory(pipelineK, 0));
        this.linkProvider = Memoizer.of(new SessionCacheFactory(fallbackProvider, appModule.taskProvider, 0));
        this.sampler = new SamplerFactory(hub, preset, 0);
        this.refresher = new RefresherFactory(platform, profileStore, 0);
        // dataCenter feeds bundleStore and installer, and requestEnvironment resolves it again.
        this.dataCenter = Memoizer.of(new ConfigSenderFactory(appModule.application, settings.settingsProvider, 2));
        this.bundleStore = new BundleStoreFactory(platform, dataCenter);
        // The singles are linkProvider, sampler and bundleStore, and the groups are notifierHooks
        // and refresher. notifier is kept unwrapped and goes, together with pipelineM, into
        // collector.
        List notifierSingles = new ArrayList<>(3);
        List notifierGroups = new ArrayList<>(2);
        notifierGroups.add(settings.notifierHooks);
        notifierSingles.add(linkProvider);
        notifierSingles.add(sampler);
        notifierGroups.add(refresher);
        notifierSingles.add(bundleStore);
        this.pipelineL = new ProviderSet(notifierSingles, notifierGroups);
        this.notifier = new NotifierFactory(pipelineL);
        this.receiverStore = Memoizer.of(new ReceiverStoreFactory(featureStore, preset, bridgeStore, 0));
        List collectorSingles = new ArrayList<>(1);
        List collectorGroups = Collections.emptyList();
        collectorSingles.add(receiverStore);
        this.pipelineM = new ProviderSet(collectorSingles, collectorGroups);
        this.collector = Memoizer.of(new CollectorFactory(notifier, pipelineM, appModule.sharedProvider));
        // connectionState feeds launcher and launcher feeds consent. consent, as the group, and
        // installer, as the single, form pipelineN for shareProvider. shutdownTask then combines
        // pruner with shareProvider.
        this.launcher = Memoizer.of(new LauncherFactory(connectionState, 1));
        this.consent = new RootProviderFactory(launcher, 2);
        this.installer = new ZoneFactory(platform, dataCenter);
        List shareSingles = new ArrayList<>(1);
        List shareGroups = new ArrayList<>(1);
        shareGroups.add(consent);
        shareSingles.add(installer);
        this.pipelineN = new ProviderSet(shareSingles, shareGroups);
        this.shareProvider = Memoizer.of(new ShareProviderFactory(pipelineN));
        this.shutdownTask = Memoizer.of(new LinkFactory(pruner, shareProvider, 1));
        // sender is derived from subscriber and wrapped by rateLimiter, which is the only entry of
        // pipelineO and feeds budget.
        this.sender = Memoizer.of(new ReaderFactory(subscriber, networkInfo, 2));
        this.rateLimiter = new RateLimiterFactory(sender);
        List budgetSingles = new ArrayList<>(1);
        List budgetGroups = Collections.emptyList();
        budgetSingles.add(rateLimiter);
        this.pipelineO = new ProviderSet(budgetSingles, budgetGroups);
        this.budget = Memoizer.of(new BudgetFactory(pipelineO, 1));
        // Like payloadBuilder, merger and tracker, deferred is built from requestFactory and
        // installIdProvider. deferred and backupStore join lifecycleHooks as the three groups of
        // pipelineP.
        this.deferred = Memoizer.of(new DeferredFactory(requestFactory, preset, installIdProvider, 0));
        this.backupStore = new CacheManagerFactory(platform, profileStore);
        List lifecycleSingles = Collections.emptyList();
        List lifecycleGroups = new ArrayList<>(3);
        lifecycleGroups.add(settings.lifecycleHooks);
        lifecycleGroups.add(deferred);
        lifecycleGroups.add(backupStore);
        this.pipelineP = new ProviderSet(lifecycleSingles, lifecycleGroups);
        this.lifecycle = Memoizer.of(new LifecycleFactory(settings.contextProvider, pipelineP, networkInfo, 0));
        // batcher feeds trigger together with clockSource, and both are also passed to
        // sessionManager.
        this.batcher = Memoizer.of(new BatcherFactory(settings.contextProvider, appModule.contextSource, networkInfo, appModule.batchSettings));
        this.trigger = Memoizer.of(new TriggerFactory(clockSource, settings.contextProvider, batcher, 0));
        // scopeProvider and startupHooks form pipelineQ, which goes through OptOutFactory, the
        // class behind optOutStore, to give startupQueue.
        this.scopeProvider = new RuleEngineFactory(platform, appModule.taskProvider, 1);
        List queueSingles = new ArrayList<>(1);
        List queueGroups = new ArrayList<>(1);
        queueGroups.add(settings.startupHooks);
        queueSingles.add(scopeProvider);
        this.pipelineQ = new ProviderSet(queueSingles, queueGroups);
        this.startupQueue = Memoizer.of(new OptOutFactory(pipelineQ, 0));

        // Takes nineteen positional arguments drawn from across the graph, so it must follow every
        // assignment it reads, including ownerPrivacy, pruner, lifecycle, startupQueue and
        // optOutStore.
        this.sessionManager = Memoizer.of(new SessionManagerFactory(
                ownerPrivacy,
                subscriber,
                settings.routingProvider,
                pruner,
                settings.signalProvider,
                appModule.taskProvider,
                lifecycle,
                requestFactory,
                trigger,
                batcher,
                appModule.idProvider,
                startupQueue,
                appModule.storeProvider,
                appModule.profileSource,
                appModule.cacheProvider,
                appModule.linkSource,
                optOutStore,
                userProvider,
                timeSource));
        // Receives the same eleven bindings, in the same order, that eventHub() passes to
        // EventHub. Changing one list without the other makes the two diverge.
        this.verifier = Memoizer.of(new VerifierFactory(
                ownerPrivacy,
                optOutStore,
                injector,
                subscriber,
                rootProvider,
                collector,
                settings.signalProvider,
                flusher,
                pruner,
                budget,
                startupProvider));
    }

    /**
     * Builds a fresh RequestEnvironment on every call. It resolves bindings with get() and creates
     * new descriptor, set and master objects each time, and nothing is stored back on the
     * component.
     */
    @Override
    public final RequestEnvironment requestEnvironment() {
        // Each read of config.primaryInfo and config.secondaryInfo is passed through
        // Checks.notNull before use.
        final PrimaryInfo primaryInfo = this.config.primaryInfo;
        Checks.notNull(primaryInfo);
        final SecondaryInfo secondaryInfo = this.config.secondaryInfo;
        Checks.notNull(secondaryInfo);
        ConnectionState connection = (ConnectionState) connectionState.get();

        RootListener rootListener = (RootListener) rootProvider.get();

        final AccountProvider accountProvider = this.settings.base.accounts;
        // config.secondaryInfo is read three times, for RequestMaster, for the descriptor and as
        // trailingInfo, and each read gets its own Checks.notNull call.
        final SecondaryInfo requestInfo = this.config.secondaryInfo;
        Checks.notNull(requestInfo);
        final String configString = this.config.label;

        final Clock timeProvider = (Clock) this.settings.clockProvider.get();
        final LocalConfig localConfig = config.localConfig();
        final String appId = (String) this.settings.appIdProvider.get();
        // The clock comes from settings.clockProvider, not from the clockSource field, and the
        // label comes from config.label.
        final RequestDescriptor descriptor = new RequestDescriptor(requestInfo, configString, timeProvider, localConfig, appId);
        FallbackState fallback = (FallbackState) this.fallbackProvider.get();
        final int marker = FixedSet.MARKER;
        // The initial states are all of settings.base.listeners followed by one SingleSetItem
        // pairing the resolved initial state with Schedulers.primary. The built FixedSet is
        // wrapped in InitialStateSet for RequestMaster.
        FixedSetBuilder stateBuilder = new FixedSetBuilder(2);
        stateBuilder.addAll(this.settings.base.listeners);
        final InitialState initialState = (InitialState) settings.initialStateProvider.get();
        final TaskExecutor executor = Schedulers.primary;
        Checks.notNull(executor);
        stateBuilder.add(new SingleSetItem(initialState, executor));
        final FixedSet stateSet = stateBuilder.build();
        final InitialStateSet initialStates = new InitialStateSet(stateSet);
        final ScheduleState scheduleProvider = (ScheduleState) scheduler.get();
        final RequestMaster master = new RequestMaster(primaryInfo, secondaryInfo, connection, rootListener, accountProvider, descriptor, fallback, initialStates, scheduleProvider);
        final Context context = (Context) this.settings.contextProvider.get();
        final DependencyProvider profileStoreProvider = profileStore;
        final PlatformBase base = this.platform;
        final ImageLoader imageLoader = base.imageLoader;
        final PluginState pluginState = base.pluginState;
        // The listener group holds the set that platform.listenersFor returns for the resolved
        // profile, then one entry from the auth result and one from the data-center state, in that
        // order.
        final FixedSetBuilder listenerBuilder = new FixedSetBuilder(3);
        final ProfileState profileObject = (ProfileState) profileStoreProvider.get();
        final Set listenerSet = this.platform.listenersFor(profileObject);
        Checks.notNull(listenerSet);
        listenerBuilder.addAll(listenerSet);
        listenerBuilder.add(PlatformBase.fromAuth((AuthResult) authTask.get()));
        listenerBuilder.add(PlatformBase.fromData((DataCenterState) dataCenter.get()));
        final FixedSet initial = listenerBuilder.build();
        final ListenerGroup listenerGroup = new ListenerGroup(initial);
        final Collector collected = (Collector) collector.get();
        final Routing routing = (Routing) settings.routingProvider.get();
        final CallbackTrigger trigger = (CallbackTrigger) callbackTrigger.get();
        final SecondaryInfo trailingInfo = config.secondaryInfo;
        Checks.notNull(trailingInfo);

        final ProjectModel projectModel = (ProjectModel) appModule.projectProvider.get();
        final Reporter reporter = (Reporter) this.settings.statsProvider.get();
        return new RequestEnvironment(master, context, imageLoader, pluginState, listenerGroup, collected, routing, trigger, trailingInfo, projectModel, reporter);
    }

    /**
     * Resolves eleven bindings in a fixed order and passes them to a new EventHub on each call.
     * The list is identical to the one verifier's factory receives.
     */
    @Override
    public final EventHub eventHub() {
        DependencyProvider ownerPrivacyProvider = this.ownerPrivacy;
        return new EventHub((PrivacyHandler) ownerPrivacyProvider.get(),
                       (OptOutStore) optOutStore.get(),
                       (InjectionHandler) injector.get(),
                       (SubscriberHandler) subscriber.get(),
                       (RootListener) rootProvider.get(),
                       (Collector) collector.get(),
                       (SignalListener) settings.signalProvider.get(),
                       (Flusher) flusher.get(),
                       (Pruner) pruner.get(),
                       (Budget) budget.get(),
                       (StartupHandler) startupProvider.get());
    }

    /**
     * Each accessor below resolves one binding and casts the result. A binding that yields another
     * type fails here with ClassCastException.
     */
    @Override
    public final PrivacyHandler privacyHandler() {
        return (PrivacyHandler) ownerPrivacy.get();
    }

    @Override
    public final InjectionHandler injectionHandler() {
        return (InjectionHandler) injector.get();
    }

    @Override
    public final ConnectionState connectionState() {
        return (ConnectionState) connectionState.get();
    }

    @Override
    public final SubscriberHandler subscriberHandler() {
        return (SubscriberHandler) subscriber.get();
    }

    @Override
    public final Pruner pruner() {
        return (Pruner) pruner.get();
    }

    @Override
    public final Budget budget() {
        return (Budget) budget.get();
    }

    @Override
    public final ShutdownTask shutdownTask() {
        return (ShutdownTask) shutdownTask.get();
    }

    @Override
    public final SessionManager sessionManager() {
        return (SessionManager) sessionManager.get();
    }

    @Override
    public final Verifier verifier() {
        return (Verifier) verifier.get();
    }
}
