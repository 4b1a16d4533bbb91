package courses.detail.callbacks;

import androidx.activity.ComponentActivity;

import com.valmetor.mydmv.android.ui.courses.detail.CourseDetailFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressAction
extends ng.q_2
implements Function0 {
    public final CourseDetailFragment2 fragment;

    public BackPressAction(final CourseDetailFragment2 fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        d.t_2 dispatcher;
        final ComponentActivity activity = this.fragment.m();
        if (activity != null && (dispatcher = activity.c()) != null) {
            dispatcher.c();
        }
        return Unit.INSTANCE;
    }
}
