/*
 * Coroutine block that passes an ApiError to the fragment's host activity when a discussion's view
 * count is being increased. invoke builds a fresh instance through create, which stores its first
 * argument in the error field. invoke then runs invokeSuspend at once; the block never suspends
 * and always finishes with Unit. The error reaches handleError only if the fragment's activity is
 * a BaseActivity; otherwise it is dropped without any effect.
 */
package app.community;

import androidx.fragment.app.FragmentActivity;
import app.remote.ApiError;
import com.valmetor.mydmv.android.ui.base.BaseActivity;
import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment$increaseViewDiscussion$2", f = "CommunityDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class HandleViewResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Filled only by create. invokeSuspend reads it back as an ApiError.
    public Object error;
    public final CommunityDetailFragment fragment;

    public HandleViewResultContinuation(CommunityDetailFragment communityDetailFragment, Continuation<? super HandleViewResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = communityDetailFragment;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        HandleViewResultContinuation handleViewResultContinuation = new HandleViewResultContinuation(this.fragment, (Continuation) continuation);
        // Each run gets its own instance, so errors from overlapping calls are never mixed.
        handleViewResultContinuation.error = obj;
        return (Continuation<Unit>) (Continuation) handleViewResultContinuation;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The cast needs o to be an ApiError or null; any other type throws ClassCastException
        // here. o2 is the caller's continuation.
        HandleViewResultContinuation handleViewResultContinuation = (HandleViewResultContinuation) (Object) create((ApiError) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        return handleViewResultContinuation.invokeSuspend(unit);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        BaseActivity baseActivity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if obj is a failed Result; the Unit passed by invoke goes through.
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.error;
        CommunityDetailFragment communityDetailFragment = this.fragment;
        FragmentActivity activity = communityDetailFragment.getActivity();
        // A detached fragment gives a null activity, and an activity of another type also fails
        // this check. In both cases baseActivity stays null.
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        // With no BaseActivity available, the error is ignored and Unit is still returned.
        if (baseActivity != null) {
            baseActivity.handleError(apiError);
        }
        return Unit.INSTANCE;
    }
}
