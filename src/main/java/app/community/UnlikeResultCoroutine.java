/*
 * Error handler for the unlike request. create keeps the incoming ApiError in value, and
 * invokeSuspend forwards it to handleError on the host activity when the host is a BaseActivity.
 * The lambda never suspends, so one invoke runs the whole handler. A new instance per call keeps
 * errors from different failures apart.
 */
package app.community;

import androidx.fragment.app.FragmentActivity;

import com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment;
import com.valmetor.mydmv.android.ui.base.BaseActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import app.remote.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.valmetor.mydmv.android.ui.discussion.community.detail.CommunityDetailFragment$requestUnLikeDiscussion$2", f = "CommunityDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class UnlikeResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CommunityDetailFragment fragment;
    public Object value;

    public UnlikeResultCoroutine(CommunityDetailFragment communityDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = communityDetailFragment;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        BaseActivity baseActivity = null;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.value;
        // After detach this is null and instanceof fails, so the error is dropped with nothing
        // shown; the same happens for any host that is not a BaseActivity.
        FragmentActivity activity = this.fragment.getActivity();
        BaseActivity baseActivity2 = baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity2 = (BaseActivity) activity;
        }
        if (baseActivity2 != null) {
            baseActivity2.handleError(apiError);
        }
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation continuation) {
        UnlikeResultCoroutine unlikeResultCoroutine = new UnlikeResultCoroutine(this.fragment, (Continuation) continuation);
        // invokeSuspend relies on this assignment to obtain the error it reports.
        unlikeResultCoroutine.value = obj;
        return (Continuation) unlikeResultCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-null argument of another type fails the ApiError cast here, before the host is
        // looked up.
        return ((UnlikeResultCoroutine) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
