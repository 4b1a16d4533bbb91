/*
 * SavedBaseFragment casts its component to this type on its first attach.
 */
package app.saved;

/**
 * Implemented by the fragment component to inject SavedFragment.
 */
public interface SavedFragmentInjector {
    void injectSavedFragment();
}
