/*
 * Injection hook that HiltCourseCommonDetailFragment casts its generated component to.
 */
package courses.detail.callbacks;

public interface CourseCommonDetailInjector {
    public void injectCommonDetailFragment();
}
