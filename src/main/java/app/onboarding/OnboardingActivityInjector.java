package app.onboarding;

import android.content.Context;

import com.valmetor.mydmv.android.ui.onboarding.Hilt_OnboardingActivity;
import com.valmetor.mydmv.android.ui.onboarding.OnboardingActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity at most once. The flag is set before injecting, so repeated or re-entrant
 * onContextAvailable calls do nothing.
 */
public final class OnboardingActivityInjector implements OnContextAvailableListener {
    public final Hilt_OnboardingActivity activity;

    public OnboardingActivityInjector(Hilt_OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_OnboardingActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((OnboardingActivityInjectorComponent) activity.generatedComponent()).injectActivity((OnboardingActivity) activity);
        }
    }
}
