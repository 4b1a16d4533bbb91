/*
 * Zero-argument Kotlin function, bound to a TheoryFragment, that opens DorviZoActivity from that
 * fragment's host activity and returns Unit.
 */
package app.theory.hilt;

import androidx.fragment.app.FragmentActivity;

import app.ui.ActivityExKt;
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity;
import com.valmetor.mydmv.android.ui.theory.TheoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenDorviZoLambda extends Lambda implements Function0 {

    public final TheoryFragment fragment;

    public OpenDorviZoLambda(TheoryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        FragmentActivity activity = fragment.getActivity();
        // getActivity is null while the fragment is detached, and the launch is then skipped
        // without error.
        if (activity != null) {
            ActivityExKt.startActivitySimple(activity, DorviZoActivity.class);
        }
        return Unit.INSTANCE;
    }
}
