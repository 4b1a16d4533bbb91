/*
 * Zero-argument Kotlin function object that opens FrequentlyAskActivity from the held AskFragment
 * with a plain start, expecting no result.
 */
package app.conversation;

import androidx.fragment.app.FragmentActivity;

import app.ui.ActivityExKt;

import com.valmetor.mydmv.android.ui.discussion.ask.frequently.FrequentlyAskActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FrequentlyAskOpener extends Lambda<Unit> implements Function0<Unit> {
    public final AskFragment fragment;

    public FrequentlyAskOpener(AskFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // getActivity rather than requireActivity is used, so invoking this while the fragment is
        // detached does nothing instead of throwing.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ActivityExKt.startActivitySimple(activity, FrequentlyAskActivity.class);
        }
        return Unit.INSTANCE;
    }
}
