/*
 * Joins the fragment-level injector interfaces with Hilt's FragmentComponent and the fragment
 * entry point for view model factories, so that one object can act as the component of a fragment.
 * ViewModelModule extends it, and FragmentComponentBuilder.build returns that object. Each inject
 * method ViewModelModule supplies comes from one of these interfaces. Interfaces from different
 * packages that declare the same method signature are satisfied by one shared implementation, so a
 * clash in return type between two of them stops compilation. Adding an interface here means
 * adding its methods to ViewModelModule as well.
 */
package app.di;

import app.conversation.AskFragmentInjector;
import app.dorvizo.DorviZoFragmentInjector;
import app.settings.auth.AccountInfoFragmentInjector;
import app.auth.AuthFragmentInjector;
import app.settings.auth.LoginFragmentInjector;
import app.base.BaseFragmentInjector;
import app.boost.BoostDialogInjector;
import app.community.CommentFragmentInjector;
import app.community.CommunityFragmentInjector;
import app.community.ComponentInjector;
import app.communitydetail.CommunityDetailFragmentInjector;
import app.communitydetail.ReplyFragmentInjector;
import courses.detail.callbacks.CourseCommonDetailInjector;
import courses.detail.callbacks.CourseDetailInjector;
import courses.detail.callbacks.EnjoyLearningDialogInjector;
import app.courses.CoursesFragmentInjector;
import app.discussion.DiscussionFragmentInjector;
import faq.FrequentlyAskFragmentInjector;
import app.testhistory.TestHistoryFragmentInjector;
import app.onboarding.OnboardingFragmentInjector;
import app.paywall.PaywallFragmentInjector;
import app.paywall.PaywallTutorialFragmentInjector;
import app.paywall.PremiumFragmentInjector;
import app.paywall.dialog.InjectionCallback;
import app.paywall.dialog.InjectionReadyListener;
import app.redeem.RedeemFragmentInjector;
import app.redeem.RedeemSuccessDialogInjector;
import app.reminder.listeners.ReminderExamFragmentEntryPoint;
import app.reminder.listeners.ReminderEditExamFragmentEntryPoint;
import app.community.FragmentInjector;
import app.result.TestExamResultChildFragmentInjector;
import app.result.TestExamResultFragmentInjector;
import app.review.ReviewFragmentInjector;
import app.saved.SavedFragmentInjector;
import app.settings.SettingFragmentInjector;
import app.state.SelectStateFragmentInjector;
import app.testexam.TestExamDetailFragmentInjector;
import app.testexam.TestExamParentInjector;
import app.theory.hilt.TagSelectionFragmentInjector;
import app.theory.hilt.TermsWebFragmentInjector;
import app.theory.TheoryDialogInjector;
import app.theory.hilt.TheoryFragmentInjector;
import app.dialog.DialogInjector;
import app.license.SelectFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * app.notification.DialogInjector, app.reminder.ActivityInjector and app.reminder.FragmentInjector
 * are written in full because their simple names are already taken. DialogInjector and
 * FragmentInjector are imported from app.dialog and app.community, and ActivityInjector in this
 * package means app.di.ActivityInjector, so a simple name would silently point at the wrong type.
 */
public abstract class AbstractViewModelComponent implements app.notification.DialogInjector, BaseFragmentInjector, BoostDialogInjector, CoursesFragmentInjector, CourseDetailInjector, CourseCommonDetailInjector, EnjoyLearningDialogInjector, DiscussionFragmentInjector, AskFragmentInjector, DorviZoFragmentInjector, FrequentlyAskFragmentInjector, CommunityFragmentInjector, CommentFragmentInjector, CommunityDetailFragmentInjector, ReplyFragmentInjector, ComponentInjector, OnboardingFragmentInjector, PaywallTutorialFragmentInjector, PremiumFragmentInjector, PaywallFragmentInjector, InjectionReadyListener, RedeemFragmentInjector, RedeemSuccessDialogInjector, InjectionCallback, ReminderExamFragmentEntryPoint, ReminderEditExamFragmentEntryPoint, TestExamResultChildFragmentInjector, TestExamResultFragmentInjector, FragmentInjector, ReviewFragmentInjector, SavedFragmentInjector, SelectStateFragmentInjector, SelectFragmentInjector, SettingFragmentInjector, AuthFragmentInjector, LoginFragmentInjector, AccountInfoFragmentInjector, app.reminder.ActivityInjector, app.reminder.FragmentInjector, TestExamDetailFragmentInjector, TestExamParentInjector, TestHistoryFragmentInjector, TheoryFragmentInjector, TagSelectionFragmentInjector, TermsWebFragmentInjector, TheoryDialogInjector, DialogInjector, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {}
