/*
 * Success handler for removing a like, run as a suspend lambda with no suspension points. It logs
 * an analytics event, clears the fragment's liked flag, lowers the like count, and restores the
 * plain heart icon beside the counter. invoke creates a new instance through create and runs
 * invokeSuspend at once. Each call therefore changes the shared isLiked and likeCount fields of
 * the fragment exactly once.
 */
package app.community;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment;

import app.analytics.AnalyticsTracker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment$requestUnLikeDiscussion$1", f = "CommunityDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class UnlikeDiscussionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CommunityDetailFragment fragment;

    public UnlikeDiscussionCoroutine(CommunityDetailFragment communityDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = communityDetailFragment;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when the resumed value is a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsTracker = this.fragment.analyticsTracker;
        // No event is logged when the fragment's tracker is null; the UI update still runs.
        if (analyticsTracker != null) {
            analyticsTracker.logEvent2("fba_community_like");
        }
        CommunityDetailFragment communityDetailFragment = this.fragment;
        // With likeCount at 5, the field becomes 4 and the label then reads "4". The label is
        // always set from the updated field.
        communityDetailFragment.likeCount--;
        communityDetailFragment.isLiked = false;
        communityDetailFragment.getBinding().tvLikeCount.setText(String.valueOf(this.fragment.likeCount));
        // Throws IllegalStateException if the fragment is no longer attached when this runs.
        Context context = this.fragment.requireContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_heart);
        this.fragment.getBinding().tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        // The incoming argument is not kept; the copy shares only the fragment and the
        // continuation.
        return (Continuation) new UnlikeDiscussionCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UnlikeDiscussionCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
