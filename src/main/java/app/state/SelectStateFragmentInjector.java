/*
 * BaseStateFragment casts its component to this type on its first attach.
 */
package app.state;

/**
 * Implemented by the fragment component to inject StateSelectFragment.
 */
public interface SelectStateFragmentInjector {
    void injectSelectStateFragment();
}
