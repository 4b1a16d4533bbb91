package app.testhistory;

/**
 * Implemented by the fragment's generatedComponent() result. It is called once, on first attach.
 */
public interface TestHistoryFragmentInjector {
    void injectTestHistoryFragment();
}
