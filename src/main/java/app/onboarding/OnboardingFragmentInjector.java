/*
 * The fragment's generated component is cast to this type to run injection.
 */
package app.onboarding;

public interface OnboardingFragmentInjector {
    void injectOnboardingFragment();
}
