/*
 * Injection hook that HiltCourseDetailFragment casts its generated component to.
 */
package courses.detail.callbacks;

public interface CourseDetailInjector {
    public void injectCourseDetailFragment();
}
