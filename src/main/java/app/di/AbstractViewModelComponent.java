package app.di;

import app.ask.AskFragmentInjector;
import app.dorvizo.DorviZoFragmentInjector;
import app.settings.auth.AccountInfoFragmentInjector;
import app.auth.AuthFragmentInjector;
import app.settings.auth.LoginFragmentInjector;
import app.base.BaseFragmentInjector;
import app.boost.BoostDialogInjector;
import app.community.CommentFragmentInjector;
import app.community.CommunityFragmentInjector;
import app.communitydetail.CommentDialogInjector;
import app.communitydetail.CommunityDetailFragmentInjector;
import app.communitydetail.ReplyFragmentInjector;
import courses.detail.callbacks.CourseCommonDetailInjector;
import courses.detail.callbacks.CourseDetailInjector;
import courses.detail.callbacks.EnjoyLearningDialogInjector;
import app.courses.CoursesFragmentInjector;
import app.discussion.DiscussionFragmentInjector;
import app.frequently.FrequentlyAskFragmentInjector;
import app.history.TestHistoryFragmentInjector;
import app.onboarding.OnboardingFragmentInjector;
import app.paywall.PaywallFragmentInjector;
import app.paywall.PaywallTutorialFragmentInjector;
import app.paywall.PremiumFragmentInjector;
import app.redeem.ExpertSupportFragmentInjector;
import app.redeem.InviteFriendFragmentInjector;
import app.redeem.RedeemFragmentInjector;
import app.redeem.RedeemSuccessDialogInjector;
import app.reminder.ReminderFragmentInjector;
import app.reminder.ReminderSettingsFragmentInjector;
import app.result.ResultDialogInjector;
import app.result.TestExamResultChildFragmentInjector;
import app.result.TestExamResultFragmentInjector;
import app.review.ReviewFragmentInjector;
import app.saved.SavedFragmentInjector;
import app.service.ServiceFragmentInjector;
import app.settings.SettingFragmentInjector;
import app.state.SelectStateFragmentInjector;
import app.test.TestDialogInjector;
import app.test.TestFragmentInjector;
import app.testexam.TestExamDetailFragmentInjector;
import app.testexam.TestExamParentInjector;
import app.theory.hilt.TagSelectionFragmentInjector;
import app.theory.hilt.TermsWebFragmentInjector;
import app.theory.TheoryDialogInjector;
import app.theory.hilt.TheoryFragmentInjector;
import app.utils.ErrorDialogInjector;
import app.vehicle.SelectVehicleFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers every fragment and dialog injector interface. ViewModelModule must give each one a
 * method, which may be empty.
 */
public abstract class AbstractViewModelComponent implements ServiceFragmentInjector, BaseFragmentInjector, BoostDialogInjector, CoursesFragmentInjector, CourseDetailInjector, CourseCommonDetailInjector, EnjoyLearningDialogInjector, DiscussionFragmentInjector, AskFragmentInjector, DorviZoFragmentInjector, FrequentlyAskFragmentInjector, CommunityFragmentInjector, CommentFragmentInjector, CommunityDetailFragmentInjector, ReplyFragmentInjector, CommentDialogInjector, OnboardingFragmentInjector, PaywallTutorialFragmentInjector, PremiumFragmentInjector, PaywallFragmentInjector, InviteFriendFragmentInjector, RedeemFragmentInjector, RedeemSuccessDialogInjector, ExpertSupportFragmentInjector, ReminderFragmentInjector, ReminderSettingsFragmentInjector, TestExamResultChildFragmentInjector, TestExamResultFragmentInjector, ResultDialogInjector, ReviewFragmentInjector, SavedFragmentInjector, SelectStateFragmentInjector, SelectVehicleFragmentInjector, SettingFragmentInjector, AuthFragmentInjector, LoginFragmentInjector, AccountInfoFragmentInjector, TestFragmentInjector, TestDialogInjector, TestExamDetailFragmentInjector, TestExamParentInjector, TestHistoryFragmentInjector, TheoryFragmentInjector, TagSelectionFragmentInjector, TermsWebFragmentInjector, TheoryDialogInjector, ErrorDialogInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
