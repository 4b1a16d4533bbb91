/*
 * No-argument callback that opens DorviZoActivity from the fragment's host activity with a
 * slide-right transition. It passes a QuestionExtrasPutter built from the same fragment.
 */
package app.community;

import androidx.fragment.app.FragmentActivity;
import com.valmetor.mydmv.android.ui.discussion.ask.detail.DorviZoActivity;
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment;
import app.ui.ActivityExKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenDorviZoAction extends Lambda<Unit> implements Function0<Unit> {
    public final CommunityDetailFragment fragment;

    public OpenDorviZoAction(CommunityDetailFragment communityDetailFragment) {
        super(0);
        this.fragment = communityDetailFragment;
    }

    @Override
    public final Unit invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity is null while the fragment is detached; then nothing starts and Unit is
        // returned.
        if (activity != null) {
            ActivityExKt.startActivitySlideRight(activity, DorviZoActivity.class, new QuestionExtrasPutter(this.fragment));
        }
        return Unit.INSTANCE;
    }
}
