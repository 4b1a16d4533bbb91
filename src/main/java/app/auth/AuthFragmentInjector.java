/*
 * A single argument-free hook that the component implements and callers invoke once.
 */
package app.auth;

/**
 * Implemented by the fragment component to inject OTPFragment.
 */
public interface AuthFragmentInjector {
    void injectAuthFragment();
}
