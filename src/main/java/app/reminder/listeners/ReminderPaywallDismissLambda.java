/*
 * Kotlin no-argument function object that, when invoked, logs the home onboarding step and starts
 * `MainActivity` from the fragment's host activity. It then finishes only that host activity,
 * leaving others in the task in place.
 */
package app.reminder.listeners;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsTracker;
import app.ui.ActivityExKt;
import com.valmetor.mydmv.android.ui.main.MainActivity;
import com.valmetor.mydmv.android.ui.reminder.ReminderExamFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReminderPaywallDismissLambda extends Lambda implements Function0 {
    public final ReminderExamFragment fragment;

    @Override
    public final Object invoke() {
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        // The tracker field may be unset, in which case no analytics event is logged and
        // navigation still proceeds.
        if (analyticsTracker != null) {
            analyticsTracker.logOnboardingView(AnalyticsTracker.OnboardingStep.ONBOARDING_HOME.getCondition());
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ActivityExKt.startActivitySimple(activity, MainActivity.class);
        }
        // If the fragment has no host activity, both this lookup and the one above return null,
        // and neither the start nor the finish happens.
        Activity it = fragment.getActivity();
        if (it != null) {
            it.finish();
        }
        return Unit.INSTANCE;
    }

    public ReminderPaywallDismissLambda(ReminderExamFragment fragment) {
        // An arity of 0 matches `Function0`, whose `invoke` takes no arguments and must return an
        // object, hence `Unit.INSTANCE`.
        super(0);
        this.fragment = fragment;
    }
}
