/*
 * Injection hook that CourseDetailActivityContextListener casts the activity's component to.
 */
package courses.detail.callbacks;

import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailActivity;

public interface CourseDetailActivityInjector {
    public void injectActivity(CourseDetailActivity activity);
}
