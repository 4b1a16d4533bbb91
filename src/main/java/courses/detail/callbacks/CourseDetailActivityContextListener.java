/*
 * Runs member injection for a CourseDetailActivity once its context becomes available, using the
 * activity's generated Hilt component.
 */
package courses.detail.callbacks;

import android.content.Context;
import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailActivity;
import com.valmetor.mydmv.android.ui.courses.detail.Hilt_CourseDetailActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

// [TR] CourseDetailActivity için Bağlam Dinleyicisi (Context Listener).
// [EN] Context Listener for CourseDetailActivity.
// [AR] مستمع سياق لـ CourseDetailActivity.
public final class CourseDetailActivityContextListener
implements OnContextAvailableListener {
    /**
     * Held so the listener can flip the activity's injected flag and reach its component.
     */
    public final Hilt_CourseDetailActivity activity;

    public CourseDetailActivityContextListener(Hilt_CourseDetailActivity hilt_CourseDetailActivity) {
        this.activity = hilt_CourseDetailActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_CourseDetailActivity activity = this.activity;
        // The injected flag turns repeat context callbacks into no-ops; it is set before
        // injecting, so the component is asked only once.
        if (!activity.injected) {
            activity.injected = true;
            ((CourseDetailActivityInjector) activity.generatedComponent()).injectActivity((CourseDetailActivity) activity);
        }
    }
}
