/*
 * Success handler for liking a discussion, run as a Kotlin suspend lambda with no suspension
 * points. It logs an analytics event, marks the fragment liked, raises the like count, and swaps
 * the counter icon to the red heart. invoke builds a fresh instance through create and runs
 * invokeSuspend at once, so each call is one independent pass over the fragment's shared isLiked
 * and likeCount fields.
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

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment$requestLikeDiscussion$1", f = "CommunityDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class LikeDiscussionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CommunityDetailFragment fragment;

    public LikeDiscussionCoroutine(CommunityDetailFragment communityDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = communityDetailFragment;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result; with invoke passing Unit, execution
        // simply continues.
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsTracker = this.fragment.analyticsTracker;
        // Analytics is skipped without error when no tracker has been set on the fragment.
        if (analyticsTracker != null) {
            analyticsTracker.logEvent2("fba_community_like");
        }
        CommunityDetailFragment communityDetailFragment = this.fragment;
        communityDetailFragment.isLiked = true;
        // The count and the label move together: with likeCount at 4, the field becomes 5 and the
        // label shows "5".
        communityDetailFragment.likeCount++;
        communityDetailFragment.getBinding().tvLikeCount.setText(String.valueOf(this.fragment.likeCount));
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment is still attached.
        Context context = this.fragment.requireContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_heart_red);
        this.fragment.getBinding().tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        // The first argument is ignored; only the fragment and the continuation carry over to the
        // new instance.
        return (Continuation) new LikeDiscussionCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LikeDiscussionCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
