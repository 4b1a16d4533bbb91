/*
 * HiltReviewFragment casts its component to this type and calls it on its first attach.
 */
package app.review;

/**
 * Implemented by the fragment component to inject ReviewFragment.
 */
public interface ReviewFragmentInjector {
    void injectReviewFragment();
}
