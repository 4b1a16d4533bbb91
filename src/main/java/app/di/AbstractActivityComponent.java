package app.di;

import app.dorvizo.DorviZoActivityInjector;
import app.settings.auth.AuthActivityInjector;
import app.base.BaseActivityInjector;
import app.communitydetail.CommunityDetailActivityInjector;
import courses.detail.callbacks.CourseDetailActivityInjector;
import app.frequently.FrequentlyAskActivityInjector;
import app.history.TestHistoryActivityInjector;
import app.language.LanguageActivityInjector;
import app.main.MainActivityInjector;
import app.manage.ManageSubscriptionActivityInjector;
import app.onboarding.OnboardingActivityInjector;
import app.paywall.PaywallActivityInjector;
import app.redeem.InviteContainerActivityInjector;
import app.reminder.ReminderExamActivityInjector;
import app.result.TestExamResultActivityInjector;
import app.review.ReviewActivityInjector;
import app.select.SelectOptionActivityInjector;
import app.splash.SplashActivityInjector;
import app.testexam.TestExamDetailActivityInjector;
import app.theory.hilt.TheoryActivityInjector;
import app.unlock.UnlockCategoryActivityInjector;
import app.dialog.ServerErrorActivityInjector;
import app.web.WebActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers every activity injector interface, so each activity type that is injected must appear
 * here and have a matching method in ActivityInjector.
 */
public abstract class AbstractActivityComponent implements BaseActivityInjector, CourseDetailActivityInjector, DorviZoActivityInjector, FrequentlyAskActivityInjector, CommunityDetailActivityInjector, MainActivityInjector, OnboardingActivityInjector, PaywallActivityInjector, InviteContainerActivityInjector, UnlockCategoryActivityInjector, ReminderExamActivityInjector, TestExamResultActivityInjector, ReviewActivityInjector, SelectOptionActivityInjector, AuthActivityInjector, LanguageActivityInjector, ManageSubscriptionActivityInjector, SplashActivityInjector, TestExamDetailActivityInjector, TestHistoryActivityInjector, TheoryActivityInjector, WebActivityInjector, ServerErrorActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {}
