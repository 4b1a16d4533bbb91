/*
 * Wires a large graph of collaborators in the constructor from the four arguments, taking
 * appConfig and parent fields and building local objects, each from ones created earlier. Field
 * assignment order therefore matters: a field read through this before it is assigned is still
 * null, so a provider must be built before anything that takes it. Most providers are wrapped by
 * qs2.c and read later through b(). Several zs2 objects each combine two lists drawn from parent
 * and from this component. The public methods only read these fields: two build the same ten
 * values into different result types, one assembles a request pipeline and filters into an hu0,
 * and the rest return one provider value each.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Every overridden method here reads only fields assigned in the constructor, so all wiring
 * happens before any of them can run.
 */
public final class AppComponent extends iu0 {
    public final uf0 appConfig;
    /**
     * parent supplies many providers by field, such as R, Q0, B2, g3 and o3, that are mixed with
     * local providers in the registries below.
     */
    public final mg0 parent;
    public final ck cache;
    public final h.b_2 pageStore;
    public final dn0 settings;
    public final lu0 appModule;
    public final bd.b_2 scheduler;
    public final h42 clock;
    public final en0 networkModule;
    public final xs2 pageLoader;
    public final xs2 pageRepository;
    public final xs2 configProvider;
    public final xs2 storageProvider;
    public final xs2 sessionProvider;
    public final xs2 authProvider;
    public final xs2 contextProvider;
    public final xs2 requestFactory;
    public final xs2 resultProvider;
    public final su0 resourceFactory;
    public final o11 router;
    public final tp0 dispatcher;
    public final zs2 providerRegistry;
    public final xs2 clientProvider;
    public final xs2 dataSourceProvider;
    public final xs2 syncProvider;
    public final in0 listenerModule;
    public final hn0 eventModule;
    public final xs2 dataProvider;
    public final xs2 tickerProvider;
    public final xs2 accountProvider;
    public final xs2 mediaProvider;
    public final ys0 alarmModule;
    public final xs2 bootstrapProvider;
    public final ao0 reportModule;
    public final xs2 themeLoader;
    public final dp0 logModule;
    public final xs2 profileProvider;
    public final xs2 profileSource;
    public final xs2 pricingProvider;
    public final xs2 purchaseProvider;
    public final xs2 productProvider;
    public final zs2 productRegistry;
    public final xs2 productSource;
    public final ln0 entitlementModule;
    public final co0 trackerModule;
    public final xs2 billingProvider;
    public final xs2 shareProvider;
    public final z11 reviewModule;
    public final zs2 reportRegistry;
    public final xs2 reportProvider;
    public final fn0 notifierModule;
    public final xs2 adProvider;
    public final no0 analyticsModule;
    public final ru0 pathModule;
    public final ou0 timeModule;
    public final xs2 listProvider;
    public final dk0 sessionModule;
    public final zs2 handlerRegistry;
    public final xs2 fileProvider;
    public final xs2 statsProvider;
    public final xs2 pathProvider;
    public final xs2 scheduleProvider;
    public final xs2 feedProvider;
    public final ye0 mediaModule;
    public final zs2 filterRegistry;
    public final xs2 requestModule;
    public final df0 previewModule;
    public final zs2 previewRegistry;
    public final xs2 tokenProvider;
    public final xs2 sortSource;
    public final xe0 feedModule;
    public final zs2 feedRegistry;
    public final xs2 feedLoader;
    public final xs2 searchProvider;
    public final zs2 searchRegistry;
    public final xs2 sortProvider;
    public final xs2 loginProvider;
    public final do0 historyModule;
    public final lo0 historyProvider;
    public final wj0 settingsModule;
    public final zs2 optionRegistry;
    public final xs2 uiSource;
    public final xs2 stateSource;
    public final so0 tabModule;
    public final xs2 routeSource;
    public final xs2 themeSource;
    public final ws0 themeModule;
    public final zs2 toolbarRegistry;
    public final xs2 statusProvider;
    public final zs2 ownerRegistry;
    public final xs2 drawableProvider;
    public final xs2 viewProvider;
    public final x11 viewModule;
    public final zs2 viewRegistry;
    public final xs2 menuProvider;
    public final xs2 permissionProvider;
    public final bo0 layoutModule;
    public final mu0 layoutProvider;
    public final xs2 layoutSource;
    public final nu0 searchModule;
    public final zs2 layoutRegistry;
    public final pq0 routeModule;
    public final xs2 scrollProvider;
    public final zs2 scrollRegistry;
    public final xs2 actionProvider;
    public final xs2 themeProvider;
    public final fi0 lockModule;
    public final sj0 cursorModule;
    public final zs2 cursorRegistry;
    public final xs2 bannerProvider;
    public final xs2 stateProvider;
    public final xs2 bannerSource;
    public final oo0 sortModule;
    public final zs2 actionList;
    public final xs2 ownerProvider;
    public final xs2 lockProvider;
    public final xs2 settingsProvider;
    public final so0 pageModule;
    public final zs2 tabList;
    public final xs2 tabProvider;
    public final xs2 routerProvider;

    public AppComponent(uf0 appConfig, mg0 parent, dn0 settings, lu0 appModule) {
        this.appConfig = appConfig;
        this.parent = parent;
        // One cache instance is shared by pageRepository, loginProvider and tabModule, so all
        // three receive the same object.
        this.cache = new ck();
        this.pageStore = new h.b_2();
        this.settings = settings;
        this.appModule = appModule;
        this.scheduler = new bd.b_2();
        this.clock = new h42();
        // networkModule is built only from settings and is passed to many later providers,
        // including pageLoader, storageProvider, mediaProvider, bootstrapProvider and
        // lockProvider, so it must come first.
        this.networkModule = new en0(settings);
        // parent.R is later read and cast to Context in createRequestHandler, and it is also
        // passed to settingsModule, ownerProvider, lockProvider and settingsProvider.
        xs2 appContextProvider = parent.R;


        this.pageLoader = qs2.c(new nl0(appContextProvider, this.networkModule, appConfig.F0));


        // pageRepository and loginProvider are both built from cache and pageLoader, so pageLoader
        // has to exist before either.
        this.pageRepository = qs2.c(new mr0(this.cache, this.pageLoader));


        this.configProvider = qs2.c(new ak0(appConfig.G0, 0));



        this.storageProvider = qs2.c(new gk0(this.networkModule, 0));




        // sessionProvider depends on storageProvider, and authProvider and contextProvider depend
        // on sessionProvider, which fixes the order of these lines.
        this.sessionProvider = qs2.c(new zj0(appConfig.i, this.storageProvider, ca0.x));



        this.authProvider = qs2.c(new sj0(appConfig.h_3, this.sessionProvider));



        this.contextProvider = qs2.c(new xj0(this.sessionProvider, this.configProvider));



        // requestFactory combines configProvider, authProvider and contextProvider with two
        // appConfig values. resultProvider, billingProvider, themeSource, bannerSource and
        // routerProvider reuse it.
        this.requestFactory = qs2.c(new wj0(this.configProvider, this.authProvider, appConfig.p, this.contextProvider, appConfig.r));


        this.resultProvider = qs2.c(new bk0(this.requestFactory, this.storageProvider));




        this.resourceFactory = new su0(appModule);


        this.router = new o11(this.resourceFactory);



        // dispatcher takes the locally created pageStore and the router, which in turn needs
        // resourceFactory built from appModule.
        this.dispatcher = new tp0(pageStore, this.router, 1);



        int n = zs2.c;
        // The two lists end up as [pageRepository, dispatcher] and [parent.B2, parent.C2,
        // resultProvider]. Within each list, add order is what zs2 receives, even though the adds
        // to the two lists are interleaved.
        ArrayList list = new ArrayList(2);
        ArrayList list2 = new ArrayList(3);
        list2.add(parent.B2);
        list2.add(parent.C2);
        list.add(this.pageRepository);
        list2.add(this.resultProvider);
        list.add(this.dispatcher);



        this.providerRegistry = new zs2(list, list2);


        // clientProvider is read as wq0 by getNetworkClient and createRequestHandler, and
        // themeProvider is built from it as well.
        this.clientProvider = qs2.c(new ai0(this.providerRegistry, 1));


        // dataSourceProvider has no dependencies and is shared by syncProvider, purchaseProvider,
        // productProvider, pathProvider, searchProvider, routeSource and permissionProvider.
        // createRequestHandler reads it as yr0.
        this.dataSourceProvider = qs2.c(fj.x);


        this.syncProvider = qs2.c(new e70(this.dataSourceProvider, appConfig.p, 1));




        this.listenerModule = new in0(settings);



        this.eventModule = new hn0(settings);



        this.dataProvider = qs2.c(new eb1(appConfig.h_3));


        // tickerProvider feeds both accountProvider and, at the end of the constructor,
        // routerProvider.
        this.tickerProvider = qs2.c(oy.x);


        this.accountProvider = qs2.c(new ej0(appConfig.h_3, appConfig.n0, this.dataProvider, this.tickerProvider, appConfig.o0, appConfig.n));



        this.mediaProvider = qs2.c(new os1(appConfig.Y, appConfig.Z, this.networkModule, this.eventModule, this.accountProvider, this.parent.Q0));




        this.alarmModule = new ys0(appModule, 1);



        // bootstrapProvider takes fourteen arguments, including mediaProvider, alarmModule and
        // resourceFactory, so those must precede it. reportModule, trackerModule, mediaModule,
        // previewModule, historyModule and layoutModule are each then built from it together with
        // h.e_2.x.
        this.bootstrapProvider = qs2.c(new nj0(appConfig.h_3, appConfig.p, appConfig.n, this.listenerModule, this.networkModule, parent.w1, this.mediaProvider, this.alarmModule, this.resourceFactory, appConfig.W, parent.D1, appConfig.y0, this.parent.Q0, this.parent.I2));



        this.reportModule = new ao0(this.bootstrapProvider, h.e_2.x, 0);


        this.themeLoader = qs2.c(new gj0(this.networkModule, appConfig.l0, 0));


        this.logModule = new dp0(this.themeLoader, h.e_2.x, 0);



        this.profileProvider = qs2.c(new l21(appConfig.h_3, appConfig.x0, appConfig.a0, this.listenerModule, this.networkModule, appConfig.Y));



        this.profileSource = qs2.c(new e91(appConfig.h_3, appConfig.x0, this.listenerModule, this.networkModule, appConfig.Y, appConfig.o, parent.g));



        // pricingProvider combines profileProvider and profileSource. statsProvider, viewProvider
        // and scrollProvider also pair these same two.
        this.pricingProvider = qs2.c(new xo0(this.profileProvider, h.e_2.x, this.profileSource, 0));



        this.purchaseProvider = qs2.c(new oo0(this.dataSourceProvider, appConfig.p, 0));



        this.productProvider = qs2.c(new to0(this.dataSourceProvider, appConfig.p, 0));


        // productRegistry receives [productProvider] and [parent.N2], and productSource and then
        // entitlementModule are built from it.
        ArrayList list3 = new ArrayList(1);
        ArrayList ref = new ArrayList(1);
        ref.add(this.parent.N2);
        list3.add(this.productProvider);


        this.productRegistry = new zs2(list3, ref);



        this.productSource = qs2.c(new mr0(this.productRegistry, this.networkModule, 0));



        this.entitlementModule = new ln0(this.productSource, h.e_2.x, 0);



        this.trackerModule = new co0(this.bootstrapProvider, h.e_2.x, 0);


        this.billingProvider = qs2.c(new yj0(this.requestFactory, this.storageProvider));







        this.shareProvider = qs2.c(new bv0(this.appConfig.h_3, this.resourceFactory, this.networkModule, this.appConfig.i, gf0.y));



        this.reviewModule = new z11(appModule, this.shareProvider);



        // The capacities match the final contents. The first list holds seven entries: J2, K2,
        // pricingProvider, purchaseProvider, entitlementModule, trackerModule and reviewModule.
        // The second holds three: L2, M2 and billingProvider.
        ArrayList list4 = new ArrayList(7);
        ArrayList list5 = new ArrayList(3);
        list4.add(this.parent.J2);
        list4.add(this.parent.K2);
        list5.add(this.parent.L2);
        list5.add(this.parent.M2);
        list4.add(this.pricingProvider);
        list4.add(this.purchaseProvider);
        list4.add(this.entitlementModule);
        list4.add(this.trackerModule);
        list5.add(this.billingProvider);
        list4.add(this.reviewModule);


        this.reportRegistry = new zs2(list4, list5);


        this.reportProvider = qs2.c(new tq0(this.reportRegistry));


        this.notifierModule = new fn0(settings);


        // adProvider depends on reportProvider, so the report registry must be complete first.
        // analyticsModule, viewModule, layoutProvider and sortModule then take adProvider, and
        // createRequestHandler reads it as hp0.
        this.adProvider = qs2.c(new ip0(this.reportProvider, this.networkModule, this.appConfig.n, this.notifierModule));


        this.analyticsModule = new no0(appModule, this.adProvider);


        this.pathModule = new ru0(this.appConfig.h_3, this.parent.l);



        this.timeModule = new ou0(appModule);
        // listProvider uses pathModule and timeModule built just above. createRequestHandler later
        // turns its ev0 value into one filter entry through lu0.d.
        this.listProvider = qs2.c(new fv0(this.pathModule, this.appConfig.h_3, this.appConfig.J, this.timeModule, 
              gf0.y, 0));



        this.sessionModule = new dk0(appModule, this.listProvider);


        // The first list holds six entries: D2, H2, syncProvider, reportModule, logModule and
        // sessionModule. The second holds three: E2, F2 and analyticsModule.
        ArrayList list6 = new ArrayList(6);
        ArrayList list7 = new ArrayList(3);
        list6.add(this.parent.D2);
        list7.add(this.parent.E2);
        list7.add(this.parent.F2);
        list6.add(this.parent.H2);
        list6.add(this.syncProvider);
        list6.add(this.reportModule);
        list6.add(this.logModule);
        list7.add(this.analyticsModule);
        list6.add(this.sessionModule);


        this.handlerRegistry = new zs2(list6, list7);


        // fileProvider is read by buildResult, buildSession and routerProvider, and stateSource is
        // built from it.
        this.fileProvider = qs2.c(new ci0(this.handlerRegistry, 1));


        this.statsProvider = qs2.c(new wo0(this.profileProvider, this.profileSource));



        this.pathProvider = qs2.c(new lo0(this.dataSourceProvider, this.appConfig.p, 0));


        this.scheduleProvider = qs2.c(new fo0(this.appConfig.p0, this.parent.l, 0));



        this.feedProvider = qs2.c(new uo0(this.scheduleProvider, h.e_2.x, 0));



        this.mediaModule = new ye0(this.bootstrapProvider, h.e_2.x, 1);



        // The first list holds five entries: O2, P2, statsProvider, pathProvider and mediaModule.
        // The second holds three: Q2, R2 and feedProvider.
        ArrayList list8 = new ArrayList(5);
        ArrayList list9 = new ArrayList(3);
        list8.add(this.parent.O2);
        list8.add(this.parent.P2);
        list9.add(this.parent.Q2);
        list9.add(this.parent.R2);
        list8.add(this.statsProvider);
        list8.add(this.pathProvider);
        list9.add(this.feedProvider);
        list8.add(this.mediaModule);


        this.filterRegistry = new zs2(list8, list9);


        // requestModule is the value returned by getSettings and the first argument of both
        // buildResult and buildSession.
        this.requestModule = qs2.c(new fq0(this.filterRegistry, 0));



        this.previewModule = new df0(this.bootstrapProvider, h.e_2.x, 1);



        ArrayList list10 = new ArrayList(1);
        ArrayList list11 = new ArrayList(1);
        list11.add(this.parent.S2);
        list10.add(this.previewModule);


        this.previewRegistry = new zs2(list10, list11);


        // tokenProvider is read as qt0 and passed as the last argument of pm0 in
        // createRequestHandler.
        this.tokenProvider = qs2.c(new rt0(this.previewRegistry));



        this.sortSource = qs2.c(new ye0(this.networkModule, this.appConfig.Z, 2));



        this.feedModule = new xe0(this.sortSource, 1);



        ArrayList list12 = new ArrayList(1);
        ArrayList list13 = new ArrayList(1);
        list13.add(this.parent.T2);
        list12.add(this.feedModule);


        this.feedRegistry = new zs2(list12, list13);


        // feedLoader is reached only through getSyncManager. It depends on sortSource, feedModule
        // and feedRegistry in that order.
        this.feedLoader = qs2.c(new ds0(this.feedRegistry, 1));



        this.searchProvider = qs2.c(new yo0(this.dataSourceProvider, this.appConfig.p, 0));



        ArrayList list14 = new ArrayList(1);
        ArrayList list15 = new ArrayList(1);
        list15.add(this.parent.U2);
        list14.add(this.searchProvider);


        this.searchRegistry = new zs2(list14, list15);


        this.sortProvider = qs2.c(new as0(this.searchRegistry, 1));


        this.loginProvider = qs2.c(new zo0(this.cache, this.pageLoader));



        this.historyModule = new do0(this.bootstrapProvider, h.e_2.x, 0);



        this.historyProvider = new lo0(appModule, this.shareProvider);


        this.settingsModule = new wj0(appModule, this.parent.R, this.appConfig.i, this.networkModule, this.parent.l);










        // This registry is assembled through an h6.v_2 builder instead of two lists. It gets eight
        // c calls (V2, X2, Y2, c3, loginProvider, historyModule, historyProvider, settingsModule)
        // and four b calls (W2, Z2, a3, b3), matching the 8 and 4 passed to the builder. d() then
        // yields the zs2.
        h6.v_2 list16 = new h6.v_2(8, 4);
        list16.c(this.parent.V2);
        list16.b(this.parent.W2);
        list16.c(this.parent.X2);
        list16.c(this.parent.Y2);
        list16.b(this.parent.Z2);
        list16.b(this.parent.a3);
        list16.b(this.parent.b3);
        list16.c(this.parent.c3);
        list16.c(this.loginProvider);
        list16.c(this.historyModule);
        list16.c(this.historyProvider);
        list16.c(this.settingsModule);
        this.optionRegistry = list16.d();



        // uiSource is read as br0 by buildResult, buildSession and createRequestHandler.
        this.uiSource = qs2.c(new fi0(this.optionRegistry, 1));


        this.stateSource = qs2.c(new kn0(this.fileProvider, 0));


        this.tabModule = new so0(this.cache, this.stateSource, 0);



        this.routeSource = qs2.c(new ro0(this.dataSourceProvider, this.appConfig.p));




        this.themeSource = qs2.c(new dk0(this.requestFactory, this.storageProvider));



        this.themeModule = new ws0(appModule, this.shareProvider, 1);



        ArrayList list17 = new ArrayList(3);
        ArrayList list18 = new ArrayList(2);
        list18.add(this.parent.h3);
        list17.add(this.tabModule);
        list17.add(this.routeSource);
        list18.add(this.themeSource);
        list17.add(this.themeModule);


        this.toolbarRegistry = new zs2(list17, list18);


        // statusProvider is returned by getTracker, is used in both build methods, and feeds
        // stateProvider and routerProvider.
        this.statusProvider = qs2.c(new li0(this.toolbarRegistry, 1));



        // ownerRegistry's first list is empty and its second holds only parent.i3.
        List emptyList = Collections.emptyList();
        ArrayList list19 = new ArrayList(1);
        list19.add(this.parent.i3);


        this.ownerRegistry = new zs2(emptyList, list19);


        this.drawableProvider = qs2.c(new gu0(this.ownerRegistry));


        this.viewProvider = qs2.c(new vo0(this.profileProvider, this.profileSource));



        this.viewModule = new x11(appModule, this.adProvider);



        ArrayList list20 = new ArrayList(1);
        ArrayList list21 = new ArrayList(1);
        list20.add(this.viewProvider);
        list21.add(this.viewModule);


        this.viewRegistry = new zs2(list20, list21);


        this.menuProvider = qs2.c(new ds0(this.viewRegistry, 0));



        this.permissionProvider = qs2.c(new no0(this.dataSourceProvider, this.appConfig.p, 0));



        this.layoutModule = new bo0(this.bootstrapProvider, h.e_2.x, 0);



        this.layoutProvider = new mu0(appModule, this.adProvider, 0);



        this.layoutSource = qs2.c(new df0(this.appConfig.h_3, this.parent.Q0, 2));



        this.searchModule = new nu0(appModule, this.layoutSource);



        // The lists end as [permissionProvider, layoutModule, searchModule] and [parent.j3,
        // layoutProvider]. routeModule wraps the result, and actionProvider then combines
        // routeModule with scrollRegistry.
        ArrayList list22 = new ArrayList(3);
        ArrayList list23 = new ArrayList(2);
        list23.add(this.parent.j3);
        list22.add(this.permissionProvider);
        list22.add(this.layoutModule);
        list23.add(this.layoutProvider);
        list22.add(this.searchModule);


        this.layoutRegistry = new zs2(list22, list23);


        this.routeModule = new pq0(this.layoutRegistry);



        this.scrollProvider = qs2.c(new mo0(this.profileProvider, h.e_2.x, this.profileSource, 0));




        // Here, unlike in ownerRegistry, the second list is the empty one and the first holds only
        // scrollProvider.
        ArrayList list24 = new ArrayList(1);
        List emptyList1 = Collections.emptyList();
        list24.add(this.scrollProvider);


        this.scrollRegistry = new zs2(list24, emptyList1);


        this.actionProvider = qs2.c(new qq0(this.routeModule, this.scrollRegistry, this.appConfig.n));



        // themeProvider is built from clientProvider, and lockModule from themeProvider.
        // lockModule then lands in the second list of cursorRegistry.
        this.themeProvider = qs2.c(new pi0(this.clientProvider, 1));


        this.lockModule = new fi0(this.themeProvider, 2);


        this.cursorModule = new sj0(appModule, this.layoutSource);



        ArrayList list25 = new ArrayList(1);
        ArrayList list26 = new ArrayList(1);
        list26.add(this.lockModule);
        list25.add(this.cursorModule);


        this.cursorRegistry = new zs2(list25, list26);


        this.bannerProvider = qs2.c(new pt0(this.cursorRegistry));



        // stateProvider joins statusProvider with bannerProvider and is what getScheduler returns.
        this.stateProvider = qs2.c(new ln0(this.statusProvider, this.bannerProvider, 1));

        this.bannerSource = qs2.c(new ck0(this.requestFactory, h.e_2.x, this.storageProvider, 0));

        this.sortModule = new oo0(appModule, this.adProvider);




        // actionList has an empty first list and a second list of [parent.n3, bannerSource,
        // sortModule].
        List emptyList2 = Collections.emptyList();
        ArrayList list27 = new ArrayList(3);
        list27.add(this.parent.n3);
        list27.add(this.bannerSource);
        list27.add(this.sortModule);


        this.actionList = new zs2(emptyList2, list27);


        this.ownerProvider = qs2.c(new vt0(this.parent.R, this.actionList, this.networkModule, 0));


        this.lockProvider = qs2.c(new dq0(this.parent.R, this.appConfig.i, this.networkModule, this.appConfig.H0));




        // settingsProvider needs the scheduler created at the start of the constructor and
        // lockProvider from the line above.
        this.settingsProvider = qs2.c(new ko0(this.scheduler, this.parent.R, this.lockProvider, 0));



        this.pageModule = new so0(appModule, this.appConfig.p, 1);



        ArrayList list28 = new ArrayList(1);
        ArrayList list29 = new ArrayList(1);
        list29.add(this.parent.o3);
        list28.add(this.pageModule);


        this.tabList = new zs2(list28, list29);


        this.tabProvider = qs2.c(new as0(this.tabList, 0));


        // routerProvider comes last because its nineteen arguments span nearly every earlier
        // chain, among them requestModule, fileProvider, ownerProvider, settingsProvider,
        // lockProvider, tabProvider, sortProvider, accountProvider and tickerProvider. Moving it
        // earlier would pass unassigned fields.
        this.routerProvider = qs2.c(new h11(this.requestModule, this.fileProvider,

            this.parent.m3,
            this.statusProvider,
            this.parent.g3,
            this.appConfig.p,
            this.ownerProvider,
            this.requestFactory,
            this.settingsProvider,
            this.lockProvider,
            this.appConfig.W,
            this.tabProvider,
            this.appConfig.Y,
            this.appConfig.Z,
            this.appConfig.a0,
            this.appConfig.o,
            this.sortProvider,
            this.accountProvider,
            this.tickerProvider));




    }


    @Override
    public final pf1 buildResult() {
        // Each provider value is cast to a fixed type, and a mismatch throws ClassCastException
        // here. buildSession passes the same ten values in the same order, so the two lists need
        // to stay in step.
        return new pf1(
            (eq0) this.requestModule.b(), (wt0) this.sortProvider.b(),
            (sq0) this.reportProvider.b(), (zq0) this.fileProvider.b(),
            (br0) this.uiSource.b(), (gs0) this.parent.g3.b(),
            (kr0) this.statusProvider.b(), (fu0) this.drawableProvider.b(),
            (cs0) this.menuProvider.b(), (oq0) this.actionProvider.b());
    }


    @Override
    public final wf1 buildSession() {
        // Only the constructed type differs from buildResult. Every argument and its position are
        // identical.
        return new wf1(
            (eq0) this.requestModule.b(), (wt0) this.sortProvider.b(),
            (sq0) this.reportProvider.b(), (zq0) this.fileProvider.b(),
            (br0) this.uiSource.b(), (gs0) this.parent.g3.b(),
            (kr0) this.statusProvider.b(), (fu0) this.drawableProvider.b(),
            (cs0) this.menuProvider.b(), (oq0) this.actionProvider.b());
    }

    @Override
    public final hu0 createRequestHandler() {
        // settings.b is read twice, into settingsConfig and requestConfig. The first goes straight
        // to pm0 and the second goes into bq0, so both receive the same field value.
        cs1 settingsState = this.settings.a;
        py.g(settingsState);
        vr1 settingsConfig = this.settings.b;
        py.g(settingsConfig);
        wq0 networkClient = (wq0) this.clientProvider.b();
        br0 uiState = (br0) this.uiSource.b();
        qq1 parentOptions = this.parent.a.o;
        vr1 requestConfig = this.settings.b;
        py.g(requestConfig);
        mg0 component = this.parent;
        String settingsName = this.settings.c;
        mb1 parentService = (mb1) component.s1.b();
        mg0 parentScope = this.parent;
        yr1 settingsSnapshot = this.settings.a();
        String parentName = (String) parentScope.m.b();
        // bq0 gathers requestConfig, settings.c, the value of parent.s1, a fresh settings.a()
        // snapshot and the String from parent.m.
        bq0 requestInfo = new bq0(requestConfig, settingsName, parentService, settingsSnapshot, parentName);
        yr0 dataSource = (yr0) this.dataSourceProvider.b();
        mg0 rootComponent = this.parent;
        int n = k52.y;
        j52 handlerSetBuilder = new j52(2);
        // The handler set gets parent.a.g through p and a tt0 over the parent.v tracker and y80.a
        // through o. q() then produces the k52 that dr0 wraps.
        handlerSetBuilder.p(rootComponent.a.g);
        k41 trackerSource = (k41) this.parent.v.b();
        x80 executor = y80.a;
        py.g(executor);
        handlerSetBuilder.o(new tt0(trackerSource, executor));
        k52 handlers = handlerSetBuilder.q();
        dr0 handlerGroup = new dr0(handlers);
        qt0 tokens = (qt0) this.tokenProvider.b();
        // pm0 takes nine values in a fixed order, and every call of this method builds a new pm0,
        // bq0, dr0, jt0 and hu0.
        pm0 pipeline = new pm0(settingsState, settingsConfig, networkClient, uiState, parentOptions, requestInfo, dataSource, handlerGroup, tokens);

        xs2 contextSource = this.parent.R;
        Context context = (Context) contextSource.b();
        bt2 adSource = this.adProvider;
        // moduleState is appModule.b, while the filter set below comes from calling
        // appModule.b(adState).
        zc0 moduleState = this.appModule.b;
        j52 filterSetBuilder = new j52(3);
        hp0 adState = (hp0) adSource.b();

        Set filters = this.appModule.b(adState);
        py.g(filters);
        // The filter set receives the Set from appModule as a group through p, then one entry each
        // from lu0.d over listProvider's ev0 value and lu0.c over layoutSource's nv1 value.
        filterSetBuilder.p(filters);

        filterSetBuilder.o(lu0.d((ev0) this.listProvider.b()));

        filterSetBuilder.o(lu0.c((nv1) this.layoutSource.b()));
        k52 filterSet = filterSetBuilder.q();
        jt0 filterGroup = new jt0(filterSet);
        bt2 stateSourceProvider = this.stateSource;


        // Only field c of the ConfigHolder from appConfig.k0 is passed, not the holder itself.
        return new hu0(pipeline, context, moduleState, filterGroup, this.appModule.a, (jn0) stateSourceProvider.b(), (wy1) this.appConfig.L0.b(), (oq0) this.actionProvider.b(), ((ConfigHolder) this.appConfig.k0.b()).c);

    }


    @Override
    public final eq0 getSettings() {
        // Despite the method name, this returns requestModule's value, the same eq0 used in the
        // build methods.
        return (eq0) this.requestModule.b();
    }


    @Override
    public final sq0 getDatabase() {
        // Returns reportProvider's value, which is built from reportRegistry.
        return (sq0) this.reportProvider.b();
    }


    @Override
    public final wq0 getNetworkClient() {
        return (wq0) this.clientProvider.b();
    }


    @Override
    public final zt0 getSyncManager() {
        // Returns feedLoader's value, the end of the sortSource, feedModule and feedRegistry
        // chain.
        return (zt0) this.feedLoader.b();
    }


    @Override
    public final kr0 getTracker() {
        return (kr0) this.statusProvider.b();
    }


    @Override
    public final tu0 getScheduler() {
        // Returns stateProvider's value, built from statusProvider and bannerProvider.
        return (tu0) this.stateProvider.b();
    }

    @Override
    public final f11 getRouter() {
        // Returns routerProvider's value, the provider assembled last in the constructor.
        return (f11) this.routerProvider.b();
    }
}
