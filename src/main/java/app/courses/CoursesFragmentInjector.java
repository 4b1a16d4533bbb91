/*
 * An argument-free hook that the component implements for one injection.
 */
package app.courses;

/**
 * Implemented by the fragment component to inject CoursesFragment.
 */
public interface CoursesFragmentInjector {
    void injectCoursesFragment();
}
