/*
 * Activity component that fills the localRepository field of each supported activity and supplies
 * both the view model factory and the fragment builder. Every inject method builds a new
 * LocalRepository through provideLocalRepository, so two activities never share an instance made
 * here. getHiltInternalFactoryFactory pairs the set of view model class names with a fresh
 * ViewModelBuilder. fragmentComponentBuilder passes this object down, so fragment components reach
 * the same factory. The app and retained components come from ActivityComponentBuilder and are
 * final, so they are only read, never replaced.
 */
package app.di;

import app.network.flows.LocalRepository;

import com.valmetor.mydmv.android.ui.base.BaseActivity;
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailActivity;
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity;
import com.valmetor.mydmv.android.ui.discussion.ask.frequently.FrequentlyAskActivity;
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailActivity;
import com.valmetor.mydmv.android.ui.main.MainActivity;
import com.valmetor.mydmv.android.ui.onboarding.OnboardingActivity;
import com.valmetor.mydmv.android.ui.paywall.PaywallActivity;
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteContainerActivity;
import com.valmetor.mydmv.android.ui.paywall.unlock.UnlockCategoryActivity;
import com.valmetor.mydmv.android.ui.reminder.ReminderExamActivity;
import com.valmetor.mydmv.android.ui.result.TestExamResultActivity;
import com.valmetor.mydmv.android.ui.review.ReviewActivity;
import com.valmetor.mydmv.android.ui.select.SelectOptionActivity;
import com.valmetor.mydmv.android.ui.settings.auth.AuthActivity;
import com.valmetor.mydmv.android.ui.settings.language.LanguageActivity;
import com.valmetor.mydmv.android.ui.settings.manage.ManageSubscriptionActivity;
import com.valmetor.mydmv.android.ui.splash.SplashActivity;
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailActivity;
import com.valmetor.mydmv.android.ui.test.history.TestHistoryActivity;
import com.valmetor.mydmv.android.ui.theory.TheoryActivity;
import com.valmetor.mydmv.android.ui.web.WebActivity;
import com.valmetor.mydmv.android.utils.ServerErrorActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityInjector extends AbstractActivityComponent {
    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;
    /**
     * Alias of this, handed to each FragmentComponentBuilder so the fragment component can call
     * back into this activity component.
     */
    public final ActivityInjector self = this;

    public ActivityInjector(AppComponent appComponent, SingletonComponent singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    /**
     * Called through the activity and fragment entry points. Each call builds a new key set and a
     * new ViewModelBuilder, so nothing is cached between calls.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hilt sends a view model to its factory only when the class name is in this set, so each
        // name must match a key in ViewModelFactoryMap.getHiltViewModelMap exactly.
        // ImmutableSet.of takes six single arguments and then an array of the rest, which gives 24
        // names here; a duplicate name would be dropped without error.
        ImmutableSet<String> viewModelKeys = ImmutableSet.of("com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoViewModel",
                "com.valmetor.mydmv.android.ui.discussion.ask.AskViewModel",
                "com.valmetor.mydmv.android.ui.settings.auth.AuthViewModel",
                "com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailViewModel",
                "com.valmetor.mydmv.android.ui.discussion.community.CommunityViewModel",
                "com.valmetor.mydmv.android.ui.courses.detail.CourseDetailViewModel",
                new String[]{"com.valmetor.mydmv.android.ui.courses.CoursesViewModel",
                "com.valmetor.mydmv.android.ui.discussion.ask.frequently.FrequentlyAskViewModel",
                "com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendViewModel",
                "com.valmetor.mydmv.android.ui.settings.language.LanguageViewModel",
                "com.valmetor.mydmv.android.ui.main.MainViewModel",
                "com.valmetor.mydmv.android.ui.paywall.PaywallViewModel",
                "com.valmetor.mydmv.android.ui.reminder.ReminderExamViewModel",
                "com.valmetor.mydmv.android.ui.review.ReviewViewModel",
                "com.valmetor.mydmv.android.ui.saved.SavedViewModel",
                "com.valmetor.mydmv.android.ui.select.state.SelectStateViewModel",
                "com.valmetor.mydmv.android.ui.select.vehicle.SelectVehicleViewModel",
                "com.valmetor.mydmv.android.ui.settings.SettingViewModel",
                "com.valmetor.mydmv.android.ui.splash.SplashViewModel",
                "com.valmetor.mydmv.android.ui.test.detail.TestExamDetailViewModel",
                "com.valmetor.mydmv.android.ui.result.TestExamResultChildViewModel",
                "com.valmetor.mydmv.android.ui.test.history.TestHistoryViewModel",
                "com.valmetor.mydmv.android.ui.test.TestViewModel",
                "com.valmetor.mydmv.android.ui.theory.TheoryViewModel"});
        // Hilt hands this builder the saved state handle and lifecycle before calling build(),
        // which returns the view model map.
        ViewModelBuilder viewModelBuilder = new ViewModelBuilder(appComponent, singletonComponent);
        // Wraps the keys and the builder into the InternalFactoryFactory from which Hilt creates
        // its view model factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelBuilder);
    }

    /**
     * Each inject method below sets only localRepository and overrides a method of one of the
     * injector interfaces. Methods named inject or injectActivity are overloads told apart by
     * parameter type, so changing a parameter type breaks the override instead of adding a new
     * target.
     */
    @Override
    public final void inject(TestExamDetailActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectServerErrorActivity(ServerErrorActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectActivity(InviteContainerActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectUnlockCategoryActivity(UnlockCategoryActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    /**
     * Like the others, this gets a new LocalRepository on each call, so calling it twice replaces
     * the first instance.
     */
    @Override
    public final void injectBaseActivity(BaseActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectSelectOptionActivity(SelectOptionActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectManageSubscriptionActivity(ManageSubscriptionActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectFrequentlyAskActivity(FrequentlyAskActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void inject(PaywallActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectReviewActivity(ReviewActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectDorviZoActivity(DorviZoActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectActivity(CommunityDetailActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectActivity(TheoryActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectWebActivity(WebActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectActivity(OnboardingActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectTestHistory(TestHistoryActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void inject(AuthActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectTestExamResultActivity(TestExamResultActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectActivity(ReminderExamActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void inject(SplashActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectLanguageActivity(LanguageActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    @Override
    public final void injectActivity(CourseDetailActivity activity) {
        activity.localRepository = provideLocalRepository();
    }

    /**
     * Builds a LocalRepository from the app component's shared preferences provider and its DAO.
     * Nothing is cached here, so each call yields a distinct object.
     */
    public final LocalRepository provideLocalRepository() {
        // The argument order, preferences then DAO, must match the LocalRepository constructor.
        return new LocalRepository(appComponent.sharedPreferencesProvider.get(), appComponent.provideDao());
    }

    /**
     * Returns a new builder on each call, carrying this component as self; the fragment component
     * it builds forwards view model factory requests back here.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(appComponent, singletonComponent, self);
    }
}
