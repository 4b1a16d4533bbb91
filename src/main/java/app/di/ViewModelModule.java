/*
 * Fragment component that FragmentComponentBuilder.build creates on each call from the parent
 * ActivityInjector. Its view model factory method forwards to that activity component, so
 * fragments and their activity use the same view model key set and builder path. Every inject
 * method required by the fragment injector interfaces has an empty body.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewModelModule extends AbstractViewModelComponent {
    /**
     * The activity component of the fragment's host, set once by FragmentComponentBuilder.
     */
    public final ActivityInjector activityInjector;

    public ViewModelModule(ActivityInjector activityInjector) {
        this.activityInjector = activityInjector;
    }

    /**
     * Returns a new InternalFactoryFactory on each call, since ActivityInjector builds a fresh one
     * every time; fragment view models are therefore looked up against the same 24 names as
     * activity view models.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityInjector.getHiltInternalFactoryFactory();
    }

    // None of these fragments gets members injected here.
    @Override
    public final void injectNewMessageDialogFragment() {
    }

    @Override
    public final void injectBaseFragment() {
    }

    @Override
    public final void injectBoostDialog() {
    }

    @Override
    public final void injectCoursesFragment() {
    }

    @Override
    public final void injectCourseDetailFragment() {
    }

    @Override
    public final void injectCommonDetailFragment() {
    }

    @Override
    public final void injectEnjoyLearningDialog() {
    }

    @Override
    public final void injectDiscussionFragment() {
    }

    @Override
    public final void injectAskFragment() {
    }

    @Override
    public final void injectDorviZoFragment() {
    }

    @Override
    public final void injectFrequentlyAskFragment() {
    }

    @Override
    public final void injectCommunityFragment() {
    }

    @Override
    public final void injectCommentFragment() {
    }

    @Override
    public final void injectCommunityDetailFragment() {
    }

    @Override
    public final void injectReplyFragment() {
    }

    @Override
    public final void injectReportCommentDialog() {
    }

    @Override
    public final void injectOnboardingFragment() {
    }

    @Override
    public final void injectPaywallTutorialFragment() {
    }

    @Override
    public final void injectPremiumFragment() {
    }

    @Override
    public final void injectPaywallFragment() {
    }

    @Override
    public final void injectInviteFriendFragment() {
    }

    @Override
    public final void injectRedeemFragment() {
    }

    @Override
    public final void injectRedeemSuccessDialog() {
    }

    @Override
    public final void injectExpertSupportFragment() {
    }

    @Override
    public final void injectReminderFragment() {
    }

    @Override
    public final void injectReminderSettingsFragment() {
    }

    @Override
    public final void injectTestExamResultChildFragment() {
    }

    @Override
    public final void injectTestExamResultFragment() {
    }

    @Override
    public final void injectReportResultDialog() {
    }

    @Override
    public final void injectReviewFragment() {
    }

    @Override
    public final void injectSavedFragment() {
    }

    @Override
    public final void injectSelectStateFragment() {
    }

    @Override
    public final void injectSelectLicenseFragment() {
    }

    @Override
    public final void injectSettingFragment() {
    }

    @Override
    public final void injectAuthFragment() {
    }

    @Override
    public final void injectLoginFragment() {
    }

    @Override
    public final void injectAccountInfoFragment() {
    }

    @Override
    public final void injectTestFragment() {
    }

    @Override
    public final void injectTestDialog() {
    }

    @Override
    public final void injectTestExamDetailFragment() {
    }

    @Override
    public final void injectTestExamDetailParentFragment() {
    }

    @Override
    public final void injectTestHistoryFragment() {
    }

    @Override
    public final void injectTheoryFragment() {
    }

    @Override
    public final void injectTagSelectionFragment() {
    }

    @Override
    public final void injectTermsWebFragment() {
    }

    @Override
    public final void injectTheoryDialog() {
    }

    /**
     * The last of these methods; since calling any of them has no effect, the order in which they
     * are called does not matter.
     */
    @Override
    public final void injectErrorDialog() {
    }
}
