/*
 * Collects the activity-level injector interfaces listed below into one abstract type, together
 * with Hilt's ActivityComponent and the entry points Hilt uses for activity view model factories
 * and for fragment component builders. ActivityInjector extends it and supplies the bodies: member
 * injection for each activity, the view model factory, and the fragment builder. Adding an
 * interface here obliges ActivityInjector to implement every method that interface declares.
 */
package app.di;

import app.dorvizo.DorviZoActivityInjector;
import app.settings.auth.AuthActivityInjector;
import app.base.BaseActivityInjector;
import courses.detail.callbacks.CourseDetailActivityInjector;
import faq.FrequentlyAskInjector;
import app.testhistory.TestHistoryComponentInjector;
import app.language.LanguageActivityInjector;
import app.main.MainActivityInjector;
import app.manage.ManageSubscriptionActivityInjector;
import app.onboarding.OnboardingActivityInjectorComponent;
import app.paywall.PaywallInjector;
import app.paywall.dialog.InviteContainerCallback;
import app.reminder.listeners.ReminderExamActivityEntryPoint;
import app.result.TestExamResultActivityInjector;
import app.review.ReviewActivityInjector;
import app.select.SelectOptionActivityInjector;
import app.splash.SplashNavigator;
import app.testexam.TestExamDetailActivityInjector;
import app.theory.hilt.TheoryActivityInjector;
import app.unlock.UnlockCategoryActivityInjector;
import app.dialog.ServerErrorActivityInjector;
import web.WebActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * app.community.ActivityInjector is written in full because the simple name ActivityInjector
 * inside this package resolves to app.di.ActivityInjector, the class that extends this one.
 */
public abstract class AbstractActivityComponent implements BaseActivityInjector, CourseDetailActivityInjector, DorviZoActivityInjector, FrequentlyAskInjector, app.community.ActivityInjector, MainActivityInjector, OnboardingActivityInjectorComponent, PaywallInjector, InviteContainerCallback, UnlockCategoryActivityInjector, ReminderExamActivityEntryPoint, TestExamResultActivityInjector, ReviewActivityInjector, SelectOptionActivityInjector, AuthActivityInjector, LanguageActivityInjector, ManageSubscriptionActivityInjector, SplashNavigator, TestExamDetailActivityInjector, TestHistoryComponentInjector, TheoryActivityInjector, WebActivityInjector, ServerErrorActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {}
