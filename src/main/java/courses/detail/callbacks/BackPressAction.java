package courses.detail.callbacks;

import androidx.activity.ComponentActivity;

import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackPressAction
extends Lambda
implements Function0 {
    public final CourseDetailFragment2 fragment;

    public BackPressAction(final CourseDetailFragment2 fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        d.t_2 dispatcher;
        final ComponentActivity activity = this.fragment.getActivity();
        if (activity != null && (dispatcher = activity.c()) != null) {
            dispatcher.c();
        }
        return Unit.INSTANCE;
    }
}
