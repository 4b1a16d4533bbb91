/*
 * This call has no parameter, so no fragment instance travels with it.
 */
package app.result;

/**
 * Implemented by the fragment component to inject TestExamResultChildFragment.
 */
public interface TestExamResultChildFragmentInjector {
    void injectTestExamResultChildFragment();
}
