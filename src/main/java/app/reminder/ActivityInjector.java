package app.reminder;

/** Injector obtained from the component of {@link HiltLayoutFragmentBase}; injects a {@link TestFragment}. */
public interface ActivityInjector {
    /**
     * Performs the injection for the test fragment.
     */
    void injectTestFragment();
}
