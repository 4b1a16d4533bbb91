package app.dorvizo;

/**
 * Implemented by the fragment component to inject DorviZoFragment.
 */
public interface DorviZoFragmentInjector {
    void injectDorviZoFragment();
}
