/*
 * Kotlin no-argument callback that forwards a back press from a CourseDetailFragment2 to its host
 * activity's OnBackPressedDispatcher.
 */
package courses.detail.callbacks;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackPressAction
extends Lambda
implements Function0 {
    public final CourseDetailFragment2 fragment;

    public BackPressAction(final CourseDetailFragment2 fragment) {
        // Arity 0 matches Function0, the no-argument callback shape.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        OnBackPressedDispatcher dispatcher;
        final ComponentActivity activity = this.fragment.getActivity();
        // While the fragment is detached getActivity() is null, so the press is silently dropped.
        if (activity != null && (dispatcher = activity.getOnBackPressedDispatcher()) != null) {
            dispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
