/*
 * No parameter, so the call hands the component no fragment instance.
 */
package app.settings;

/**
 * Implemented by the fragment component to inject SettingFragment.
 */
public interface SettingFragmentInjector {
    void injectSettingFragment();
}
