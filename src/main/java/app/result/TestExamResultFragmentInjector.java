/*
 * The method takes nothing, so the component receives no fragment reference through it.
 */
package app.result;

/**
 * Implemented by the fragment component to inject TestExamResultFragment.
 */
public interface TestExamResultFragmentInjector {
    void injectTestExamResultFragment();
}
