package app.testhistory;

/**
 * Implemented by the fragment's g() result. It is called once, on first attach.
 */
public interface TestHistoryFragmentInjector {
    void inject();
}
