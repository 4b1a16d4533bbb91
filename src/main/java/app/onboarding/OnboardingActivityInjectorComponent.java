package app.onboarding;

import com.valmetor.mydmv.android.ui.onboarding.OnboardingActivity;

/**
 * OnboardingActivityInjector casts the object from generatedComponent() to this type, so that object must implement
 * it.
 */
public interface OnboardingActivityInjectorComponent {
    void injectActivity(OnboardingActivity activity);
}
