/*
 * This call takes nothing, so the component gets no fragment reference from it.
 */
package app.theory.hilt;

/**
 * Implemented by the fragment component to inject TagSearchFragment.
 */
public interface TagSelectionFragmentInjector {
    void injectTagSelectionFragment();
}
