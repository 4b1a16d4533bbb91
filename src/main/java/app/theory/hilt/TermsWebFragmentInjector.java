/*
 * Injection entry point for the terms web fragment. HiltTermsWebFragment calls it once when it
 * attaches.
 */
package app.theory.hilt;

public interface TermsWebFragmentInjector {
    public abstract void injectTermsWebFragment();
}
