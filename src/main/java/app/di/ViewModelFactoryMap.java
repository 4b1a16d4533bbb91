/*
 * View model component that builds, on request, the view models Hilt creates, keyed by fully
 * qualified class name. The constructor makes one ViewModelSwitchFactory per view model, each
 * tagged with an id from 0 to 23, and getHiltViewModelMap publishes those providers under
 * class-name keys. After Hilt matches a name from ActivityInjector's key set, it calls get() on
 * the provider, which switches on the id to call the right constructor. Dependencies are built on
 * every get(): provideLoader makes a new NetworkRepository, and
 * AppComponent.provideLocalRepository supplies the local repository.
 */
package app.di;

import app.network.flows.NetworkRepository;
import app.remote.RemoteDataSource;

import com.valmetor.mydmv.android.ui.courses.CoursesViewModel;
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailViewModel;
import com.valmetor.mydmv.android.ui.discussion.ask.AskViewModel;
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoViewModel;
import com.valmetor.mydmv.android.ui.discussion.ask.frequently.FrequentlyAskViewModel;
import com.valmetor.mydmv.android.ui.discussion.community.CommunityViewModel;
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailViewModel;
import com.valmetor.mydmv.android.ui.main.MainViewModel;
import com.valmetor.mydmv.android.ui.paywall.PaywallViewModel;
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendViewModel;
import com.valmetor.mydmv.android.ui.reminder.ReminderExamViewModel;
import com.valmetor.mydmv.android.ui.result.TestExamResultChildViewModel;
import com.valmetor.mydmv.android.ui.review.ReviewViewModel;
import com.valmetor.mydmv.android.ui.saved.SavedViewModel;
import com.valmetor.mydmv.android.ui.select.state.SelectStateViewModel;
import com.valmetor.mydmv.android.ui.select.vehicle.SelectVehicleViewModel;
import com.valmetor.mydmv.android.ui.settings.SettingViewModel;
import com.valmetor.mydmv.android.ui.settings.auth.AuthViewModel;
import com.valmetor.mydmv.android.ui.settings.language.LanguageViewModel;
import com.valmetor.mydmv.android.ui.splash.SplashViewModel;
import com.valmetor.mydmv.android.ui.test.TestViewModel;
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailViewModel;
import com.valmetor.mydmv.android.ui.test.history.TestHistoryViewModel;
import com.valmetor.mydmv.android.ui.theory.TheoryViewModel;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.internal.Provider;

public final class ViewModelFactoryMap extends AbstractViewModelModule {
    /**
     * Read by provideLoader to reach the API service provider.
     */
    public final AppComponent appComponent;

    /**
     * The providers are typed raw; the map treats each as a Provider of ViewModel, and the
     * unchecked cast in get() gives each result that type.
     */
    public ViewModelSwitchFactory dorviZoViewModelProvider;
    public ViewModelSwitchFactory askViewModelProvider;
    public ViewModelSwitchFactory authViewModelProvider;
    public ViewModelSwitchFactory communityDetailViewModelProvider;
    public ViewModelSwitchFactory communityViewModelProvider;
    public ViewModelSwitchFactory courseDetailViewModelProvider;
    public ViewModelSwitchFactory coursesViewModelProvider;
    public ViewModelSwitchFactory frequentlyAskViewModelProvider;
    public ViewModelSwitchFactory inviteFriendViewModelProvider;
    public ViewModelSwitchFactory languageViewModelProvider;
    public ViewModelSwitchFactory mainViewModelProvider;
    public ViewModelSwitchFactory paywallViewModelProvider;
    public ViewModelSwitchFactory reminderExamViewModelProvider;
    public ViewModelSwitchFactory reviewViewModelProvider;
    public ViewModelSwitchFactory savedViewModelProvider;
    public ViewModelSwitchFactory selectStateViewModelProvider;
    public ViewModelSwitchFactory selectVehicleViewModelProvider;
    public ViewModelSwitchFactory settingViewModelProvider;
    public ViewModelSwitchFactory splashViewModelProvider;
    public ViewModelSwitchFactory testExamDetailViewModelProvider;
    public ViewModelSwitchFactory testExamResultChildViewModelProvider;
    public ViewModelSwitchFactory testHistoryViewModelProvider;
    public ViewModelSwitchFactory testViewModelProvider;
    public ViewModelSwitchFactory theoryViewModelProvider;

    public ViewModelFactoryMap(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;

        // Each id selects the view model built in ViewModelSwitchFactory.get().
        this.dorviZoViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 0);
        // Ids follow field order. For example, askViewModelProvider gets 1, and get() with id 1
        // builds AskViewModel from a loader alone. Reusing an id sends two keys to one view model,
        // and an id above 23 reaches the default branch.
        this.askViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 1);
        this.authViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 2);
        this.communityDetailViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 3);
        this.communityViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 4);
        this.courseDetailViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 5);
        this.coursesViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 6);
        this.frequentlyAskViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 7);
        this.inviteFriendViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 8);
        this.languageViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 9);
        this.mainViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 10);
        this.paywallViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 11);
        this.reminderExamViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 12);
        this.reviewViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 13);
        this.savedViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 14);
        this.selectStateViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 15);
        this.selectVehicleViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 16);
        this.settingViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 17);
        this.splashViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 18);
        this.testExamDetailViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 19);
        this.testExamResultChildViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 20);
        this.testHistoryViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 21);
        this.testViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 22);
        // Id 23 is the last case in get(). Adding a view model means a new field, id 24, a new
        // case, a new map entry, and its name in ActivityInjector's key set.
        this.theoryViewModelProvider =
                new ViewModelSwitchFactory<>(appComponent, this, 23);
    }

    /**
     * Builds a new NetworkRepository over a new RemoteDataSource that wraps the API service from
     * the app component's provider. The view model cases call it once per loader argument, so no
     * two view models share a loader made here.
     */
    public static NetworkRepository provideLoader(
            ViewModelFactoryMap viewModelFactoryMap) {
        return new NetworkRepository(new RemoteDataSource(viewModelFactoryMap.appComponent.apiServiceProvider.get()));
    }

    /**
     * Hilt's factory looks up the provider by the requested class name, so each key must be the
     * exact fully qualified name, and the same names must appear in ActivityInjector's key set for
     * Hilt to get this far. ImmutableMap.Builder.build rejects a repeated key with an
     * IllegalArgumentException, so each name may appear only once.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Sized for the 24 entries added below.
        ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(24);
        // Keys are in the same order as the ids, from 0 for DorviZoViewModel through 23 for
        // TheoryViewModel. The order is only for reading, since lookups go by key.
        mapBuilder.put("com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoViewModel", dorviZoViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.discussion.ask.AskViewModel", askViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.settings.auth.AuthViewModel", authViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailViewModel", communityDetailViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.discussion.community.CommunityViewModel", communityViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.courses.detail.CourseDetailViewModel", courseDetailViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.courses.CoursesViewModel", coursesViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.discussion.ask.frequently.FrequentlyAskViewModel", frequentlyAskViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendViewModel", inviteFriendViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.settings.language.LanguageViewModel", languageViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.main.MainViewModel", mainViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.paywall.PaywallViewModel", paywallViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.reminder.ReminderExamViewModel", reminderExamViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.review.ReviewViewModel", reviewViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.saved.SavedViewModel", savedViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.select.state.SelectStateViewModel", selectStateViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.select.vehicle.SelectVehicleViewModel", selectVehicleViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.settings.SettingViewModel", settingViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.splash.SplashViewModel", splashViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.test.detail.TestExamDetailViewModel", testExamDetailViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.result.TestExamResultChildViewModel", testExamResultChildViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.test.history.TestHistoryViewModel", testHistoryViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.test.TestViewModel", testViewModelProvider);
        mapBuilder.put("com.valmetor.mydmv.android.ui.theory.TheoryViewModel", theoryViewModelProvider);
        // The returned map is immutable; each call builds a new map, while the providers inside it
        // are the same objects every time.
        return mapBuilder.build();
    }

    /**
     * No view model here takes assisted arguments.
     */
    @Override
    public final Map<String, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /**
     * Provider for one view model, chosen by id. It keeps no state beyond the id and its two
     * parents and caches nothing, so each get() returns a new view model with new dependencies.
     */
    public static final class ViewModelSwitchFactory<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final ViewModelFactoryMap viewModelFactoryMap;
        public final int id;

        public ViewModelSwitchFactory(AppComponent appComponent,
                ViewModelFactoryMap viewModelFactoryMap, int id) {
            this.appComponent = appComponent;
            this.viewModelFactoryMap = viewModelFactoryMap;
            // Fixed at construction; only ids 0 to 23 have a case.
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // The order of constructor arguments differs from one view model to another, for
            // example loader first for DorviZo but local repository first for Auth. Keep each
            // order matched to its constructor.
            switch (id) {
                // Id 0: DorviZoViewModel takes a loader made fresh here, then a local repository.
                case 0: {
                    return (T) new DorviZoViewModel(ViewModelFactoryMap.provideLoader(viewModelFactoryMap), AppComponent.provideLocalRepository(appComponent));
                }

                // Id 1: AskViewModel needs only a loader, so no local repository is requested.
                case 1: {
                    return (T) new AskViewModel(ViewModelFactoryMap.provideLoader(viewModelFactoryMap));
                }

                // Id 2: AuthViewModel takes the local repository first and the loader second.
                case 2: {
                    return (T) new AuthViewModel(AppComponent.provideLocalRepository(appComponent), ViewModelFactoryMap.provideLoader(viewModelFactoryMap));
                }

                // Id 3 takes a loader then a local repository, the same order as id 0.
                case 3: {
                    return (T) new CommunityDetailViewModel(ViewModelFactoryMap.provideLoader(viewModelFactoryMap), AppComponent.provideLocalRepository(appComponent));
                }

                // Id 4 takes a loader only, like id 1.
                case 4: {
                    return (T) new CommunityViewModel(ViewModelFactoryMap.provideLoader(viewModelFactoryMap));
                }

                // Id 5 takes the local repository then the loader, like id 2.
                case 5: {
                    return (T) new CourseDetailViewModel(AppComponent.provideLocalRepository(appComponent), ViewModelFactoryMap.provideLoader(viewModelFactoryMap));
                }

                // Id 6: CoursesViewModel also takes the local repository then the loader.
                case 6: {
                    return (T) new CoursesViewModel(AppComponent.provideLocalRepository(appComponent), ViewModelFactoryMap.provideLoader(viewModelFactoryMap));
                }

                // Id 7 takes a loader only.
                case 7: {
                    return (T) new FrequentlyAskViewModel(ViewModelFactoryMap.provideLoader(viewModelFactoryMap));
                }

                // Id 8 takes a loader then a local repository.
                case 8: {
                    return (T) new InviteFriendViewModel(ViewModelFactoryMap.provideLoader(viewModelFactoryMap), AppComponent.provideLocalRepository(appComponent));
                }

                // Id 9 takes a local repository only, so no network objects are created for it.
                case 9: {
                    return (T) new LanguageViewModel(AppComponent.provideLocalRepository(appComponent));
                }

                // Ids 10 to 14 each take only a local repository, starting with MainViewModel
                // here.
                case 10: {
                    return (T) new MainViewModel(AppComponent.provideLocalRepository(appComponent));
                }

                case 11: {
                    return (T) new PaywallViewModel(AppComponent.provideLocalRepository(appComponent));
                }

                case 12: {
                    return (T) new ReminderExamViewModel(AppComponent.provideLocalRepository(appComponent));
                }

                case 13: {
                    return (T) new ReviewViewModel(AppComponent.provideLocalRepository(appComponent));
                }

                case 14: {
                    return (T) new SavedViewModel(AppComponent.provideLocalRepository(appComponent));
                }

                // Ids 15 and 16 take a loader then a local repository.
                case 15: {
                    return (T) new SelectStateViewModel(ViewModelFactoryMap.provideLoader(viewModelFactoryMap), AppComponent.provideLocalRepository(appComponent));
                }

                case 16: {
                    return (T) new SelectVehicleViewModel(ViewModelFactoryMap.provideLoader(viewModelFactoryMap), AppComponent.provideLocalRepository(appComponent));
                }

                // Id 17: SettingViewModel takes the local repository then the loader, and is the
                // last id with that order.
                case 17: {
                    return (T) new SettingViewModel(AppComponent.provideLocalRepository(appComponent), ViewModelFactoryMap.provideLoader(viewModelFactoryMap));
                }

                // Id 18 takes a local repository only.
                case 18: {
                    return (T) new SplashViewModel(AppComponent.provideLocalRepository(appComponent));
                }

                // Ids 19 to 23 all take a loader then a local repository.
                case 19: {
                    return (T) new TestExamDetailViewModel(ViewModelFactoryMap.provideLoader(viewModelFactoryMap), AppComponent.provideLocalRepository(appComponent));
                }

                case 20: {
                    return (T) new TestExamResultChildViewModel(ViewModelFactoryMap.provideLoader(viewModelFactoryMap), AppComponent.provideLocalRepository(appComponent));
                }

                case 21: {
                    return (T) new TestHistoryViewModel(ViewModelFactoryMap.provideLoader(viewModelFactoryMap), AppComponent.provideLocalRepository(appComponent));
                }

                case 22: {
                    return (T) new TestViewModel(ViewModelFactoryMap.provideLoader(viewModelFactoryMap), AppComponent.provideLocalRepository(appComponent));
                }

                // Id 23 is the highest id the constructor assigns.
                case 23: {
                    return (T) new TheoryViewModel(ViewModelFactoryMap.provideLoader(viewModelFactoryMap), AppComponent.provideLocalRepository(appComponent));
                }

                // Reached only for an id outside 0 to 23; the AssertionError carries the id, for
                // example 24 if a field is added without a matching case.
                default: {
                    throw new AssertionError(id);
                }
            }
        }
    }
}
