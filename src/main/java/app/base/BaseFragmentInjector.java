/*
 * An argument-free hook that performs one fragment injection when called.
 */
package app.base;

/**
 * Implemented by the fragment component, which a fragment's Hilt base casts to it to inject it.
 */
public interface BaseFragmentInjector {
    void injectBaseFragment();
}
