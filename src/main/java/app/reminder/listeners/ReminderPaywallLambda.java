/*
 * Kotlin no-argument function object that, when invoked, logs the home onboarding step and starts
 * `MainActivity` from the fragment's host activity. It then calls `finishAffinity`, which finishes
 * that activity and the ones below it in the current task that share its affinity.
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

public final class ReminderPaywallLambda extends Lambda implements Function0 {
    public final ReminderExamFragment fragment;

    @Override
    public final Object invoke() {
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        // The analytics field may be null; the event is then skipped, but the navigation below
        // still runs.
        if (analyticsTracker != null) {
            analyticsTracker.logOnboardingView(AnalyticsTracker.OnboardingStep.ONBOARDING_HOME.getCondition());
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ActivityExKt.startActivitySimple(activity, MainActivity.class);
        }
        // The host is fetched again; a detached fragment yields null here and above, so nothing is
        // started or finished.
        Activity it = fragment.getActivity();
        if (it != null) {
            it.finishAffinity();
        }
        return Unit.INSTANCE;
    }

    public ReminderPaywallLambda(ReminderExamFragment fragment) {
        // Arity 0 matches `Function0`; `invoke` returns `Unit.INSTANCE` because that interface
        // must return an object.
        super(0);
        this.fragment = fragment;
    }
}
