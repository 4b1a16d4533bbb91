/*
 * No-argument callback that opens DorviZoActivity from a CourseDetailFragment2's host through the
 * startActivitySlideRight helper.
 */
package courses.detail.callbacks;

import androidx.fragment.app.FragmentActivity;

import app.ui.ActivityExKt;

import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2;
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenDorviZoAction
extends Lambda
implements Function0 {
    /**
     * Kept so the host activity is looked up when the callback runs, not when it is built.
     */
    public final CourseDetailFragment2 fragment;

    public OpenDorviZoAction(final CourseDetailFragment2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final FragmentActivity activity = this.fragment.getActivity();
        // Skipped while detached; otherwise a QuestionBundleInitializer built from the fragment is
        // passed along to the helper for the launch.
        if (activity != null) {
            ActivityExKt.startActivitySlideRight(activity, DorviZoActivity.class, new QuestionBundleInitializer(this.fragment));
        }
        return Unit.INSTANCE;
    }
}
